package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.generated.service.ServiceInit_6eeb0012316bc950b88db50aa68ca8ac;
import com.sankuai.waimai.router.generated.service.ServiceInit_bd83736b25fed13028ff699cb1540c40;
import com.sankuai.waimai.router.generated.service.ServiceInit_c8113c2e4d3301254d1ccb6b22275332;
import com.sankuai.waimai.router.generated.service.ServiceInit_d42ed0d6c624936df41dc98bbc1655b6;

public class ServiceLoaderInit
{
  /**
   * ServiceLoader finds this class by its name as a string, so renaming or moving it leaves the router
   * with no routes and no build error; a new ServiceInit_* class must be added here too.
   */
  public static void init()
  {
    ServiceInit_6eeb0012316bc950b88db50aa68ca8ac.init();
    ServiceInit_bd83736b25fed13028ff699cb1540c40.init();
    ServiceInit_c8113c2e4d3301254d1ccb6b22275332.init();
    ServiceInit_d42ed0d6c624936df41dc98bbc1655b6.init();
  }
}
