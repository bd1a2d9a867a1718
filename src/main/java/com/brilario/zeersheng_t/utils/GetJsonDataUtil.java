package com.brilario.zeersheng_t.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {


    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Uses the platform default charset. The reader, and with it the asset, is closed
            // when the loop ends or fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Line breaks are dropped, which keeps JSON valid but joins lines of any other
                    // text.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing or unreadable asset yields an empty string, not an exception.
        return stringBuilder.toString();
    }

}
