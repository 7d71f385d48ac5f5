/*
 * Registers the parking-records route-table class with ServiceLoader under the IUriAnnotationInit
 * interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_eaa37875b46522e1fac8db1aa6356613;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_d42ed0d6c624936df41dc98bbc1655b6
{
  public static void init()
  {
    // The name string and the class literal must name the same class; renaming one without the
    // other puts them out of step.
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_eaa37875b46522e1fac8db1aa6356613", UriAnnotationInit_eaa37875b46522e1fac8db1aa6356613.class, false);
  }
}
