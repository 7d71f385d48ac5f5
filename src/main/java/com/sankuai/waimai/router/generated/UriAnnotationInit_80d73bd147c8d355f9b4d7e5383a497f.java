/*
 * Adds two routes, for the login and splash paths, to the handler passed in; each target is named
 * by a class-name string rather than a class reference.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_80d73bd147c8d355f9b4d7e5383a497f
  implements IUriAnnotationInit
{
  public void init(UriAnnotationHandler handler)
  {
    handler.register("", "", "/login_module_login", "sg.elrazo.loginmodule.ui.act.LoginAct", false);
    handler.register("", "", "/login_module_splash", "sg.elrazo.loginmodule.ui.act.SplashAct", false);
  }
}
