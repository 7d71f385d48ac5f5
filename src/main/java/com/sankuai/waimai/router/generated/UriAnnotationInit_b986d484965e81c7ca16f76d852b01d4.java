/*
 * Adds five home-module routes to the handler passed to init, pairing each path string with the
 * fully qualified name of its target class.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_b986d484965e81c7ca16f76d852b01d4
  implements IUriAnnotationInit
{
  public void init(UriAnnotationHandler handler)
  {
    // Targets are plain strings, so renaming or moving a class breaks its route without a compile
    // error.
    handler.register("", "", "/home_module_barriers", "sg.elrazo.homemodule.ui.act.BarriersAct", false);
    handler.register("", "", "/home_module_change_pwd", "sg.elrazo.homemodule.ui.act.ChangePwdAct", false);
    handler.register("", "", "/home_module_home", "sg.elrazo.homemodule.ui.act.HomeAct", false);
    handler.register("", "", "/home_module_scan", "sg.elrazo.homemodule.ui.act.ScanAct", false);
    handler.register("", "", "/home_module_scan_result", "sg.elrazo.homemodule.ui.act.ScanResultAct", false);
  }
}
