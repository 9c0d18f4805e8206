package com.melverel.cloudoffice.tcp.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TcpServerListResult extends JsonResponse {

    private List<TcpServerAddress> servers;

    public List<TcpServerAddress> getServers() {
        return servers;
    }

    public TcpServerListResult() {
    }

    public TcpServerListResult(boolean status, int httpStatusCode, String errorMessage) {
        super(status, httpStatusCode, errorMessage);
    }

    /**
     * servers is never null after parsing. It is empty when "server" is missing.
     */
    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(91716);
        JSONArray array = json.optJSONArray("server");
        servers = new ArrayList<TcpServerAddress>();
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                String address = array.optString(i);
                // 格式为 host:port
                String[] pairs = address.split(":");
                if (pairs.length > 1) {
                    TcpServerAddress serverAddress = new TcpServerAddress(pairs[0], Integer.parseInt(pairs[1]));
                    servers.add(serverAddress);
                }
            }
        }
        MethodBeat.o(91716);
    }
}
