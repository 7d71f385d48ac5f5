/*
 * Adds six vehicle-module routes to the handler passed to init, each path paired with the fully
 * qualified name of its target class.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_e6644f520cefffcf3714885716a1e503
  implements IUriAnnotationInit
{
  public void init(UriAnnotationHandler handler)
  {
    // Only the path and class name differ between calls; the class names are plain strings, so a
    // typo surfaces only at run time.
    handler.register("", "", "/vehicle_module_add_vehicle", "sg.elrazo.vehiclemodule.ui.act.AddVehicleAct", false);
    handler.register("", "", "/vehicle_module_reason", "sg.elrazo.vehiclemodule.ui.act.CarReasonAct", false);
    handler.register("", "", "/vehicle_module_record_info", "sg.elrazo.vehiclemodule.ui.act.RecordInfoAct", false);
    handler.register("", "", "/vehicle_module_register_info", "sg.elrazo.vehiclemodule.ui.act.RegisterInfoAct", false);
    handler.register("", "", "/vehicle_module_register_vehicle", "sg.elrazo.vehiclemodule.ui.act.RegisterVehicleAct", false);
    handler.register("", "", "/vehicle_module_vehicle_type", "sg.elrazo.vehiclemodule.ui.act.VehicleTypeAct", false);
  }
}
