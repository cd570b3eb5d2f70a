/*
 * Static helpers for reading the app's assets: one lists the entries of an asset folder in sorted
 * order, and the other reads a text file into an array of lines. Both catch their errors, print
 * the stack trace and return null instead of throwing, so callers must check for null.
 */
package info.valretec.tuhanmenentukan.helper;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AssetsHelper {
    public static String[] loadMyAssets(AssetManager mgr, String path){
        String[] assetsItems = null;
        try {
            // Arrays.asList is a fixed-size view of the array, so sorting it in place is allowed;
            // the order is natural String order, for example ["b.png", "A.png", "a.png"] becomes
            // ["A.png", "a.png", "b.png"].
            List<String> tempList = Arrays.asList(mgr.list(path));
            Collections.sort(tempList);
            assetsItems = tempList.toArray(new String[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetsItems;
    }

    public static String[] readTextFile(AssetManager mgr, String path) {
        String[] contents = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = mgr.open(path);
            reader = new BufferedReader(new InputStreamReader(is));
            List<String> tempList = new ArrayList<String>();
            // readLine strips line endings and returns null at end of file, so an empty file gives
            // an empty array, not null.
            String line = reader.readLine();
            while (line != null){
                tempList.add(line);
                line = reader.readLine();
            }
            // Any exception, including a missing file, leaves contents null.
            contents=tempList.toArray(new String[tempList.size()]);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return contents;
    }
}
