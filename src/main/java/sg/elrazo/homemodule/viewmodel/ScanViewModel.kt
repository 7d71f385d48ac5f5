/*
 * Declares no members of its own, so it offers only what CommonViewModel provides.
 */
package sg.elrazo.homemodule.viewmodel

import sg.elrazo.commonmodule.CommonViewModel

class ScanViewModel : CommonViewModel() {

}
