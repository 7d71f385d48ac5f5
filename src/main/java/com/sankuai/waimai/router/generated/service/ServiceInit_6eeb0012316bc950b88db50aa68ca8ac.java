/*
 * Registers the home-module route-table class with ServiceLoader under the IUriAnnotationInit
 * interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_b986d484965e81c7ca16f76d852b01d4;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_6eeb0012316bc950b88db50aa68ca8ac
{
  public static void init()
  {
    // The name string and the class literal must name the same class; renaming one without the
    // other puts them out of step.
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_b986d484965e81c7ca16f76d852b01d4", UriAnnotationInit_b986d484965e81c7ca16f76d852b01d4.class, false);
  }
}
