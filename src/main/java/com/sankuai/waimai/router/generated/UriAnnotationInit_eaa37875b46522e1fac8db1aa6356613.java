/*
 * Adds three parking-records routes, for the info, list and search paths, to the handler passed to
 * init; each target is a fully qualified class-name string that the compiler does not check.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_eaa37875b46522e1fac8db1aa6356613
  implements IUriAnnotationInit
{
  public void init(UriAnnotationHandler handler)
  {
    handler.register("", "", "/parking_records_info", "sg.elrazo.parkrecordmodule.ui.act.ParkingInfoAct", false);
    handler.register("", "", "/parking_records_list", "sg.elrazo.parkrecordmodule.ui.act.ParkingRecordsListAct", false);
    handler.register("", "", "/parking_records_search", "sg.elrazo.parkrecordmodule.ui.act.ParkingSearchListAct", false);
  }
}
