/*
 * Registers the vehicle-module route-table class with ServiceLoader under the IUriAnnotationInit
 * interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_e6644f520cefffcf3714885716a1e503;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_c8113c2e4d3301254d1ccb6b22275332
{
  public static void init()
  {
    // The name string and the class literal must name the same class; renaming one without the
    // other puts them out of step.
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_e6644f520cefffcf3714885716a1e503", UriAnnotationInit_e6644f520cefffcf3714885716a1e503.class, false);
  }
}
