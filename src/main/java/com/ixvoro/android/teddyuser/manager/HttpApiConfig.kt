/*
 * Decides which server and which base URL each API call uses. The current server is resolved
 * lazily from a saved name, with a fallback chosen by dev mode. select switches it at runtime and
 * also persists the choice. isNewApi matches request paths against a fixed list, and
 * ApiServer.getBaseUrl uses that answer to pick between a server's two base URLs. getServerList
 * limits the servers offered according to the build flavor.
 */
package com.ixvoro.android.teddyuser.manager

import com.ixvoro.android.teddyuser.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HttpApiConfig {

    // Paths served from the second base URL of the current server
    private val newApis = listOf(
        "express-cc/sender/add",
        "express-cc/sender/update",
        "express-cc/sender/getsearchlist",
        "express-cc/sender/delete",
        "express-cc/sender/edit/getcontent",
        "express-cc/sender/defaultaddress",
        "express-cc/addressee/add",
        "express-cc/addressee/getlist",
        "express-cc/addressee/edit/getcontent",
        "express-cc/addressee/update",
        "express-cc/addressee/delete",
        "express-cc/cod/add",
        "express-cc/cod/update",
        "express-cc/cod/delete",
        "express-cc/cod/getlist",
        "express-cc/cod/edit/getcontent",
        "express-cc/cod/openbank/getlist",
        "express-cc/cod/getcodtransfered",
        "express-cc/canton/getcantoninfo",
        "express-cc/fee/getUserFee",
        "express-cc/address/parse",
        "express-cc/cod/getcodtransfereddetail",
        "express-cc/cod/coddailybills",
        "express-cc/cod/codbills",
        "express-cc/app/site/nearSite",
        "express-cc/app/site/searchSitebyPost",
        "express-cc/app/site/searchsitebyname",
        "express-cc/order/getorderinfo",
        "express-cc/order/receivedorderinfo",
        "express-cc/express/getPrintList",
        "express-cc/order/printData",
        "express-cc/order/checkToCreateOrder/V2",
        "express-cc/fee/getUserFeeBatch",
        "express-cc/order/getsignedpicture",
        "express-cc/order/cancelorder",
        "express-cc/crossOrder/cancelCrossOrder",
        "express-cc/crossOrder/createCrossOrder/V2",
        "express-cc/crossGood/queryCrossGood",
        "express-cc/crossGood/createCrossGood",
        "express-cc/express/myExpressList",
        "express-cc/express/expresslistinfo",
        "express-cc/express/recent/getlist",
        "express-cc/express/getOrderByInvoice",
        "express-cc/crossOrder/crossOrderDetail/V2",
        "express-cc/crossOrder/queryCrossCanton",
        "express-cc/fee/getRemoteFee",

        "uc/general/getlogingraphicverifycode",
        "uc/account/sendsignupcode",
        "uc/account/signup",
        "uc/account/sendlogincode",
        "uc/account/login",
        "uc/account/logout",
        "uc/account/getindividualinfo",
        "uc/account/sendunbindingmessage",
        "uc/account/unbindphonevalidation",
        "uc/account/sendactivationmessage",
        "uc/account/activatephone",
        "uc/account/bindportrait",
        "uc/account/updatename",
        "uc/account/changepassword",
        "uc/account/retrievepassword",
        "uc/account/sendpwdretrievalcode",
        "uc/account/bindmail",
        "uc/account/thirdPartyLogin",
        "uc/account/bindThirdUser",
        "uc/account/sendchangepwdcode",
        "uc/account/getNotice",
        "uc/account/getCarouseliImages",
        "express-cc/express/getPositionList",
        "express-cc/register/removeUserAppInfo",
        "uc/account/getSubAccountList",
        "uc/account/signUpSubAccount",
        "express-cc/user/deleteSubAccount",
        "express-cc/order/getSignedPictureByPhone",
        "express-cc/order/getSignedPictureByPhoneNoLogin",
        "express-cc/user/sendChangeCodInfoCode",
        "express-cc/feedBack/searchFeedBack",
        "express-cc/feedBack/createFeedBack",
        "express-cc/feedBack/createFeedBackNoLogin",
        "express-cc/feedBack/feedBackType",
    )

    /**
     * Stays null until the first read; the getter fills it once, and later reads return the cached
     * server until select replaces it. Assigning null makes the next read resolve it again.
     */
    var currentApiServer: ApiServer? = null
        get() {
            if (field == null) {
                // A saved name takes priority over the build default; valueOf throws
                // IllegalArgumentException if the saved name matches no ApiServer constant.
                val savedApiServer = Config.getApiServer()
                field = if (savedApiServer != null)
                    ApiServer.valueOf(savedApiServer)
                else if (Config.isDev())
                    ApiServer.TEST
                else
                    ApiServer.RELEASE
            }
            return field
        }

    // Servers selectable in the current build flavor
    fun getServerList(): List<String> {
        return ApiServer.values().filter {
            // For example, the "uat" flavor yields ["UAT", "RELEASE"], "release" yields
            // ["RELEASE"], and any other flavor lists all three in declaration order.
            when (BuildConfig.FLAVOR) {
                "uat" -> it == ApiServer.UAT || it == ApiServer.RELEASE
                "release" -> it == ApiServer.RELEASE
                else -> true
            }
        }.map {
            // The names returned here are exactly the strings that select and ApiServer.valueOf
            // accept.
            it.name
        }
    }

    fun isNewApi(path: String): Boolean {
        // Drops the query string before matching, so "uc/account/login?x=1" is checked as
        // "uc/account/login". The match is exact and case-sensitive, so a leading slash or
        // different casing falls back to the first base URL.
        val p = if (path.contains('?')) path.substring(0, path.indexOf('?')) else path
        return newApis.contains(p)
    }

    /**
     * name must be an ApiServer constant name, or valueOf throws before anything changes. The
     * in-memory server switches at once, but saving runs later, so reading Config right after this
     * call may still return the old name.
     */
    fun select(name: String) {
        currentApiServer = ApiServer.valueOf(name)
        MainScope().launch {
            // The write is moved to Dispatchers.IO, so select returns without waiting for storage.
            withContext(Dispatchers.IO) {
                Config.saveApiServer(name)
            }
        }
    }
}
