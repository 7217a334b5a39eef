/*
 * Maps between a comma-separated list of modality names and a three-slot boolean array in TYPES
 * order. It also normalises a Persona's type and its input and output flags. parseTypes tests each
 * name with containsType, and joinTypes writes the set names back out. Neither one ever yields an
 * empty selection: both fall back to TEXT alone. Eight composable lambdas are also built once when
 * the class loads.
 */
package app.cyvora;

import kotlin.text.StringsKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.norroren.HelpContentLambda;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContentTypes {

    public static final ComposableLambdaImpl settingsEntryPointsSelf;

    public static final ComposableLambdaImpl item2;

    public static final ComposableLambdaImpl item4;

    public static final ComposableLambdaImpl item6;

    public static final ComposableLambdaImpl item8;

    public static final ComposableLambdaImpl itemLambda9;

    public static final ComposableLambdaImpl itemLambda11;

    public static final ComposableLambdaImpl itemLambda13;

    /**
     * The index order here gives each boolean slot its meaning: 0 TEXT, 1 IMAGE, 2 AUDIO.
     */
    public static final String[] TYPES;

    static {
        settingsEntryPointsSelf = new ComposableLambdaImpl(-1334761156, false, new HelpContentLambda(13));
        item2 = new ComposableLambdaImpl(152144970, false, new HelpContentLambda(14));
        item4 = new ComposableLambdaImpl(556039437, false, new HelpContentLambda(15));
        item6 = new ComposableLambdaImpl(-199616027, false, new HelpContentLambda(9));
        item8 = new ComposableLambdaImpl(-176509991, false, new HelpContentLambda(10));
        itemLambda9 = new ComposableLambdaImpl(705576315, false, new HelpContentLambda(11));
        itemLambda11 = new ComposableLambdaImpl(-1169085436, false, new HelpContentLambda(12));
        itemLambda13 = new ComposableLambdaImpl(-1947705734, false, new HelpContentLambda(8));
        TYPES = new String[]{"TEXT", "IMAGE", "AUDIO"};
    }

    /**
     * Splits on commas and compares each trimmed piece exactly, so case matters. For example,
     * "TEXT, IMAGE" matches "IMAGE" but not "image". A null or empty string gives false.
     */
    public static boolean containsType(String str, String typeName) {
        Intrinsics.checkNotNullParameter(typeName, "one");
        if (str == null || str.length() == 0) {
            return false;
        }
        List parts = StringsKt.split(str, new String[]{","}, false, 0);
        int i = 0;
        int size = parts.size();
        while (i < size) {
            int nextIndex = i + 1;
            if (typeName.equals(StringsKt.trim((String) parts.get(i)).toString())) {
                return true;
            }
            i = nextIndex;
        }
        return false;
    }

    /**
     * Needs at least three slots. For example, {false, true, true} gives "IMAGE,AUDIO", and all
     * false gives "TEXT".
     */
    public static String joinTypes(boolean[] types) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 3; i = i + 1) {
            if (types[i]) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(TYPES[i]);
            }
        }

        if (builder.length() == 0) {
            return "TEXT";
        }

        return builder.toString();
    }

    public static boolean[] parseTypes(String found) {
        boolean[] types = new boolean[3];
        for (int i = 0; i < 3; i = i + 1) {
            types[i] = containsType(found, TYPES[i]);
        }

        // If no name was found, including for a null string, TEXT is switched on so the array is
        // never all false.
        if (!types[0] && !types[1] && !types[2]) {
            types[0] = true;
        }

        return types;
    }

    /**
     * A null type becomes CHAT. EMBEDDING forces input and output to TEXT only. Any other type
     * gets IMAGE output if the type is IMAGE, and IMAGE input if vision is on. A model with
     * toolCall or reasoning is then retyped CHAT.
     */
    public static void normalizeFlags(Persona flags) {
        int imageIndex;
        int j;
        if (flags.type == null) {
            flags.type = "CHAT";
        }
        if (!"EMBEDDING".equals(flags.type)) {
            imageIndex = -1;
            j = 0;
            while (true) {
                // Looks up the slot of IMAGE in TYPES, which is 1 here. imageIndex stays -1 if the
                // name is missing.
                if (j >= 3) {
                    break;
                }
                int index = j;
                j = j + 1;
                if (Intrinsics.areEqual(TYPES[index], "IMAGE")) {
                    imageIndex = index;
                    break;
                }
            }
            if ("IMAGE".equals(flags.type)) {
                flags.outputTypes[imageIndex] = true;
            }
            if (flags.vision && imageIndex >= 0) {
                flags.inputTypes[imageIndex] = true;
            }
            // Retyping to CHAT comes after the IMAGE output flag is set. An IMAGE model with
            // reasoning therefore ends as CHAT but keeps its image output.
            if (!flags.toolCall && !flags.reasoning) {
                return;
            }
            flags.type = "CHAT";
            return;
        } else {
            // Embedding models only handle text.
            j = 0;
            while (j < 3) {
                int index = j;
                j = j + 1;
                String type = TYPES[index];
                flags.outputTypes[index] = "TEXT".equals(type);
                flags.inputTypes[index] = "TEXT".equals(type);
            }
            return;
        }
    }
}
