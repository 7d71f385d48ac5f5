/*
 * Compile-time path strings for the parking record list, detail and search screens.
 */
package sg.elrazo.commonmodule.jump

object ParkingRecordsJumpConstants {
    const val PARKING_RECORDS_LIST = "/parking_records_list"
    const val PARKING_RECORDS_INFO = "/parking_records_info"
    const val PARKING_RECORDS_SEARCH ="/parking_records_search"
}
