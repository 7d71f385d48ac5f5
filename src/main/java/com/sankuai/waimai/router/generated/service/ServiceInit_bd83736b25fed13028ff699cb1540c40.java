/*
 * Registers the login route-table class with ServiceLoader under the IUriAnnotationInit interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_80d73bd147c8d355f9b4d7e5383a497f;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_bd83736b25fed13028ff699cb1540c40
{
  public static void init()
  {
    // The name string and the class literal must name the same class; renaming one without the
    // other puts them out of step.
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_80d73bd147c8d355f9b4d7e5383a497f", UriAnnotationInit_80d73bd147c8d355f9b4d7e5383a497f.class, false);
  }
}
