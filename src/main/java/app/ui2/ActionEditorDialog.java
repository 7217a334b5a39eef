package app.ui2;
import fling.MutableState;
import java.util.Map;
import util.Pair;

public final class ActionEditorDialog {
    public final int index;
    public ActionEditorDialog(int anInt) {
        this.index=anInt;
    }

    public static final void setHolderValue(MutableState holder, int n) { holder.setValue(n); }

    /**
     * Rounds to tenths of a percent, then divides by 10 for one decimal: 0.1234 gives 123 and
     * "+12.3%", and -0.05 gives "-5.0%". Zero and anything that rounds to zero get a plus sign, as
     * "+0.0%".
     */
    public static String formatSignedPercent(float ratio) { int i=Math.round(ratio*1000.0f); return (i>=0?"+":"")+(i/10.0f)+"%"; }

    /**
     * An unchecked cast: throws ClassCastException if the holder's value is not a Map.
     */
    public static final Map getHolderMap(MutableState holder) { return (Map)holder.getValue(); }

    /**
     * Rounds to a whole percent first, so a ratio such as 0.004 becomes 0 and shows the centred
     * label. The sign picks the side, and the axis flag picks horizontal or vertical wording.
     * Negative values print their magnitude.
     */
    public static String formatOffset(float ratio, boolean horizontal) { int i=Math.round(ratio*100.0f); return i>0?(horizontal?"偏右 ":"偏下 ")+i+"%":(i<0?(horizontal?"偏左 ":"偏上 ")+(-i)+"%":"居中"); }
    public static volatile String label = "";
    public static final ActionEditorDialog STYLE_ZERO;
    public static final ActionEditorDialog COMPACT;
    public static final ActionEditorDialog TWO;
    public static final ActionEditorDialog EXPANDED;
    public static final ActionEditorDialog FOUR;
    public static final ActionEditorDialog DEFAULT;
    public static final ActionEditorDialog HIDDEN;
    public static final ActionEditorDialog DEFAULT2;
    public static final ActionEditorDialog EIGHT;
    // Named colour presets: (label, ARGB colour)
    public static final Pair<String, Integer>[] ICONS;
    public static final ActionEditorDialog LAYOUT;
    public static final ActionEditorDialog DEFAULT3;
    public static final ActionEditorDialog COMPACT2;
    public static final ActionEditorDialog ACTION_EDITOR;
    public static final ActionEditorDialog ALTERNATE;
    public static final ActionEditorDialog FOURTEEN;
    public static final ActionEditorDialog Expanded;
    public static final ActionEditorDialog EMPTY;
    public static final ActionEditorDialog SEVENTEEN;
    public static final ActionEditorDialog EIGHTEEN;

    static {
        // Each instance's index matches its declaration order, 0 through 18.
        STYLE_ZERO=new ActionEditorDialog(0);
        COMPACT=new ActionEditorDialog(1);
        TWO=new ActionEditorDialog(2);
        EXPANDED=new ActionEditorDialog(3);
        FOUR=new ActionEditorDialog(4);
        DEFAULT=new ActionEditorDialog(5);
        HIDDEN=new ActionEditorDialog(6);
        DEFAULT2=new ActionEditorDialog(7);
        EIGHT=new ActionEditorDialog(8);
        // The colours are negative because they are ARGB ints whose alpha byte sets the sign bit.
        Pair<String,Integer>[] iconArr=new Pair[6];
        iconArr[0] = new Pair("雾白", -855051);
        iconArr[1] = new Pair("暖粉", -532252);
        iconArr[2] = new Pair("淡蓝", -2234379);
        iconArr[3] = new Pair("浅紫", -1646347);
        iconArr[4] = new Pair("豆绿", -2035741);
        iconArr[5] = new Pair("深灰", -12961216);
        ICONS=iconArr;
        LAYOUT=new ActionEditorDialog(9);
        DEFAULT3=new ActionEditorDialog(10);
        COMPACT2=new ActionEditorDialog(11);
        ACTION_EDITOR=new ActionEditorDialog(12);
        ALTERNATE=new ActionEditorDialog(13);
        FOURTEEN=new ActionEditorDialog(14);
        Expanded=new ActionEditorDialog(15);
        EMPTY=new ActionEditorDialog(16);
        SEVENTEEN=new ActionEditorDialog(17);
        EIGHTEEN=new ActionEditorDialog(18);
    }
}
