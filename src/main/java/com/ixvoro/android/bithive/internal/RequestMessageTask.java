/*
 * Fetches push messages newer than the highest version stored locally. It reads that version from
 * PushMessageDao and sends it with the app, user and token values from the config as GET
 * parameters. The JSON reply is parsed into PushMessage objects that are not saved here. A network
 * or JSON error, or a reply without success true, gives null, while an empty or missing data array
 * gives an empty list.
 */
package com.ixvoro.android.bithive.internal;

import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.common.Utils;
import com.ixvoro.android.bithive.db.PushMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 向BitHive服务请求比本地最新版本更新的推送消息；应答如 {"success":true,"data":[{"id":1,"version":2,"content":".."}]}，
 * 请求失败返回 null
 */
final class RequestMessageTask implements java.util.concurrent.Callable<List<PushMessage>> {
    private final BitHiveCore mCore;

    RequestMessageTask(BitHiveCore core) {
        mCore = core;
    }

    @Override
    public List<PushMessage> call() {
        BitHiveConfig config = mCore.getConfig();
        Integer latestVersion = mCore.getDataBase().getPushMessageDao().getLatestVersion();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("appId", config.getAppId());
        parameters.put("user", config.getUserId());
        parameters.put("token", config.getToken());
        // An empty table yields null, which is sent as 0. Config values that are null are left out
        // of the URL by buildGetUrl.
        parameters.put("version", latestVersion == null ? 0 : latestVersion);
        try {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                    new URL(Utils.buildGetUrl(config.getMessageUrl(), parameters)).openConnection());
            // Connect timeout of 15000 ms.
            connection.setConnectTimeout(15000);
            String body;
            try {
                body = Utils.readStreamToString(connection.getInputStream(), "utf-8");
            } finally {
                // Disconnects even when reading the body fails.
                connection.disconnect();
            }
            JSONObject object = new JSONObject(body);
            if (!object.optBoolean("success")) return null;
            JSONArray array = object.optJSONArray("data");
            List<PushMessage> messages = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PushMessage message = new PushMessage();
                message.id = item.getLong("id");
                message.version = item.getInt("version");
                // A missing content becomes null rather than an empty string. A missing id or
                // version throws JSONException and makes the whole call return null.
                message.content = item.optString("content", null);
                messages.add(message);
            }
            return messages;
        } catch (IOException | JSONException e) {
            Utils.log("request push messages failed: ", e);
            return null;
        }
    }
}
