/*
 * Plain holder for one visitor pass, with an optional car plate number.
 */
package sg.elrazo.homemodule.model

data class ScanCodeModel(
    var unitNo: String,
    var startTime: String,
    var endTime: String,
    var visitorName: String,
    var visitorCount: Int,
    var contactNumber: String,
    var carPlateNo: String?
)
