/*
 * Holds the resolved assets and a parallel list of package names in two static lists that are
 * swapped as a pair under the class lock. setAssets keeps both lists the same length, one name per
 * asset.
 */
package app.doll;

import java.util.ArrayList;

/**
 * 当前已解析资产的内存注册表。
 * 包名为空时记为 "shared.akcp"。
 */
public abstract class AssetRegistry {

    public static ArrayList assets = new ArrayList<>();
    public static ArrayList assetNames = new ArrayList<>();

    public static final synchronized void clear() {
        assets = new ArrayList<>();
        assetNames = new ArrayList<>();
    }

    /**
     * Both lists are replaced rather than emptied. Example: three pairs with names ["a", ""] give
     * ["a", "shared.akcp", "shared.akcp"], because a missing index reads as "" and then becomes
     * the default name.
     */
    public static final synchronized void setAssets(ArrayList pairs, ArrayList packageNames) {
        assets = new ArrayList<>(pairs);
        assetNames = new ArrayList();
        int i = 0;
        int size = pairs.size();
        while (i < size) {
            String name = (i < 0 || i >= packageNames.size())
                ? ""
                : (String) packageNames.get(i);
            assetNames.add(name.length() == 0 ? "shared.akcp" : name);
            i++;
        }
    }
}
