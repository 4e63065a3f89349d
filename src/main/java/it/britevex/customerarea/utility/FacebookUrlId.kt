/*
 * Holds the Facebook page URL and the bare page ID as string values.
 */
package it.britevex.customerarea.utility

enum class FacebookUrlId(val value: String) {

    FACEBOOK_URL("https://www.facebook.com/SamplePower"),
    FACEBOOK_PAGE_ID("SamplePower")

}
