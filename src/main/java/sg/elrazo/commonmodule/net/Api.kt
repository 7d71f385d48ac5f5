package sg.elrazo.commonmodule.net

/**
 * Base URL ends in a slash, as Retrofit baseUrl requires.
 */
object Api {


    /**正式网址; the JVM system property estate.server, when set, points the app at another server.*/
    val headHttp: String = System.getProperty("estate.server") ?: "https://estate-portal.example/"


}
