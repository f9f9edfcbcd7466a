/*
 * Defines three deployment servers, each with two API base URLs and an update URL. getBaseUrl
 * chooses between the two API URLs by asking HttpApiConfig whether the request path is on its
 * list.
 */
package com.ixvoro.android.teddyuser.manager

enum class ApiServer(val apiBaseUrls: Array<String>, val updateUrl: String) {

    TEST(
        apiBaseUrls = arrayOf(
            "http://api-test.example/",
            "https://cc-test.example/",
        ),
        updateUrl = "https://update-test.example/teddyuser/"
    ),
    UAT(
        apiBaseUrls = arrayOf(
            "http://api-uat.example/",
            "http://cc-uat.example/",
        ),
        updateUrl = "http://cc-test.example/"
    ),
    RELEASE(
        apiBaseUrls = arrayOf(
            "http://api.example/",
            "https://cc.example/",
        ),
        updateUrl = "https://update.example/teddyuser/"
    );

    /**
     * Listed paths get index 1 and all others index 0, so "uc/account/login" on RELEASE resolves
     * to the second entry.
     */
    fun getBaseUrl(path: String): String {
        return if (HttpApiConfig.isNewApi(path)) apiBaseUrls[1] else apiBaseUrls[0]
    }
}
