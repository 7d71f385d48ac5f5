/*
 * Holds a file name and a url string, neither allowed null.
 */
package sg.elrazo.vehiclemodule.model

data class UploadFileModel(var fileName: String,
                           var url: String,

                           )
