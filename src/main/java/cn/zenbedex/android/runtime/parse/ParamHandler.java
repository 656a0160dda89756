package cn.zenbedex.android.runtime.parse;

import android.text.TextUtils;

import cn.zenbedex.android.common.MapHandler;
import cn.zenbedex.android.runtime.report.ReportSender;

import java.util.List;
import java.util.Map;

final class ParamHandler implements MapHandler {
    @Override
    public void handle(Map map) {
        if (map != null) {
            try {
                List list = (List) map.get(ParamSigner.decode("0067423e2c122c162e1a", 88));
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        String str = (String) list.get(i);
                        if (str.contains(ParamSigner.decode("0b17491a30", 30))) {
                            for (String token : str.split(ParamSigner.decode("68", 118))) {
                                if (token.startsWith(ParamSigner.decode("0b63496e", 106))) {
                                    String value = token.substring(5, token.length());
                                    if (!TextUtils.isEmpty(value)) {
                                        ReportSender.getInstance().send(value);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
