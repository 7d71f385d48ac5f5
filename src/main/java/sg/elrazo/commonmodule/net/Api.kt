package sg.elrazo.commonmodule.net

/**
 * Base URL ends in a slash, as Retrofit baseUrl requires.
 */
object Api {


    /**正式网址*/
    const val headHttp = "https://estate-portal.example/"


}
