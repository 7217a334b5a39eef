package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.doll.Doll;
import app.doll.DollStore;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import com.norroren.app.R;
import java.util.List;
import app.core.r5;

/**
 * Composable renderers for doll tiles, group header rows, an offset list and a colour swatch. Each
 * method records which arguments changed and skips its body when none did.
 */
public final class ActionEditorDialog {

    public static final ActionEditorDialog COMPACT_2;
    public static final ActionEditorDialog DEFAULT_3;
    public final int index;

    /**
     * Renders one doll tile: name, cover image (or a folder icon when no cover loads), and a row
     * of three equal-width buttons for toggle, play and edit.
     */
    public void renderItem(
            MainActivity activity,
            Doll doll,
            int tileSize,
            W3.a_2 onPlay,
            W3.a_2 onEdit,
            Q.q_2 composer,
            int $changed
    ) {
        composer.f0(1198956839);
        // Each parameter owns a 3-bit slot in $dirty, starting at bit 1. The higher value (4, 32,
        // 256, ...) marks the argument as changed, the lower (2, 16, 128, ...) as unchanged.
        int $dirty = $changed;
        $dirty |= composer.h(activity) ? 4 : 2;
        $dirty |= composer.f(doll) ? 32 : 16;
        $dirty |= composer.d(tileSize) ? 256 : 128;
        $dirty |= composer.h(onPlay) ? 2048 : 1024;
        $dirty |= composer.h(onEdit) ? 16384 : 8192;
        // The mask 0x2493 (9363) covers bit 0 and the low bit of each slot. 9362 =
        // 2+16+128+1024+8192 is the pattern where every argument is unchanged, so the body only
        // runs when at least one argument changed.
        if (composer.V($dirty & 1, ($dirty & 0x2493) != 9362)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            // Pixel size the cover is loaded at for the given tile size
            int displaySize = tileSize == 1 ? 1024 : (tileSize == 2 ? 720 : 512);
            // The cover is loaded again when the doll's id, cover, sprite or the display size
            // changes. Otherwise the remembered bitmap is reused, so no image work happens on
            // every recomposition.
            boolean coverChanged = composer.f(doll.id) | composer.f(doll.cover) | composer.f(doll.sprite)
                    | composer.d(displaySize);
            Object rememberedValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (coverChanged || rememberedValue == empty) {
                rememberedValue = DollStore.loadDollCover(activity, doll, displaySize);
                composer.o0(rememberedValue);
            }
            Bitmap coverBitmap = (Bitmap) rememberedValue;
            // Text and padding shrink for denser grids. With tileSize 2 the padding is 16 * 0.72 =
            // 11.52 and the name size is 15 * 0.72 = 10.8. Tile sizes other than 2 and 3 use full
            // scale.
            float scale = tileSize == 2 ? 0.72F : (tileSize == 3 ? 0.55F : 1.0F);
            float cornerRadius = 16;
            float padding = cornerRadius * scale;
            u.y_2 fillMaxWidth = u.g0_2.a;
            e0.p_2 cardModifier = i0.h_2.c(u.b_2.d(fillMaxWidth, 0.75F), A.e_2.a(cornerRadius));
            l0.H_2 rectangleShape = l0.z_2.b;
            e0.p_2 itemModifier = u.b_2.m(o.A_2.e(cardModifier, colors.card, rectangleShape), padding);
            u.u_2 column = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            e0.p_2 modifier = e0.a_2.c(composer, itemModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, column);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, localMap);
            E0.f_2 setCompositeKeyHash = E0.g_2.f;
            Q.r.u(composer, Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            E0.e_2 applyCompositeKeyHash = E0.g_2.g;
            Q.r.z(composer, applyCompositeKeyHash);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, modifier);
            u.v_2 columnScope = u.v_2.a;
            long nameFontSize = r5.d(4294967296L, scale * 15.0F);
            T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            T0.l_2 fontWeight = T0.l_2.h;
            N.j0_2.a(doll.name, null, colors.text, nameFontSize, fontWeight, font, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 1572864, 24960, 241450);
            e0.p_2 coverModifier = o.A_2.e(
                    i0.h_2.c(u.b_2.q(u.v_2.a(columnScope, fillMaxWidth), 0.0F, 10 * scale, 0.0F, 0.0F, 13),
                            A.e_2.a(12)),
                    colors.surface,
                    rectangleShape
            );
            // (dirty & 0x380) == 256 means tileSize was marked changed. The handler captures
            // tileSize, so it must be rebuilt whenever tileSize or the activity changes.
            boolean removeHandlerChanged = composer.h(activity) | ($dirty & 0x380) == 256;
            Object removeHandler = composer.Q();
            if (removeHandlerChanged || removeHandler == empty) {
                removeHandler = new ResultCallback(activity, tileSize, 0);
                composer.o0(removeHandler);
            }
            e0.p_2 coverStack = C0.x_2.l(coverModifier, (W3.c_2) removeHandler);
            e0.h_2 center = e0.c_2.h;
            C0.O_2 coverPolicy = u.n_2.d(center, false);
            int coverKeyHash = Long.hashCode(composer.T);
            Q.o0_2 coverLocalMap = composer.l();
            e0.p_2 coverNodeModifier = e0.a_2.c(composer, coverStack);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, coverPolicy);
            Q.r.D(composer, setLocalMap, coverLocalMap);
            l.a_2.r(coverKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q.r.D(composer, setModifier, coverNodeModifier);
            ComponentStyle icons = ComponentStyle.INSTANCE;
            // When no bitmap is available, a folder icon tinted with the line colour is drawn
            // instead.
            if (coverBitmap != null) {
                composer.e0(-844949814);
                o.A_2.c(new l0.f_2(coverBitmap), null, u.g0_2.c(1.0F), C0.g_2.a, composer, 25008);
                composer.q(false);
            } else {
                composer.e0(-844548178);
                icons.icon(R.drawable.ic_folder, 24.0F, colors.line, null, composer, 24630, 8);
                composer.q(false);
            }
            composer.q(true);
            e0.p_2 rowModifier = u.b_2.q(fillMaxWidth, 0.0F, 6, 0.0F, 0.0F, 13);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 row = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            Q.o0_2 rowLocalMap = composer.l();
            e0.p_2 buttonRow = e0.a_2.c(composer, rowModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, row);
            Q.r.D(composer, setLocalMap, rowLocalMap);
            l.a_2.r(rowKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q.r.D(composer, setModifier, buttonRow);
            e0.p_2 slot1 = u.e0_2.a(1.0F);
            C0.O_2 slot1Policy = u.n_2.d(center, false);
            int slot1KeyHash = Long.hashCode(composer.T);
            Q.o0_2 slot1LocalMap = composer.l();
            e0.p_2 toggleButton = e0.a_2.c(composer, slot1);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, slot1Policy);
            Q.r.D(composer, setLocalMap, slot1LocalMap);
            l.a_2.r(slot1KeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q.r.D(composer, setModifier, toggleButton);
            // Active dolls show a check icon in the accent colour. Inactive dolls show the about
            // icon in the text colour.
            boolean active = doll.active;
            int iconRes = active ? R.drawable.ic_check : R.drawable.ic_about;
            long iconTint = active ? colors.accent : colors.text;
            // (dirty & 0x70) == 32 means the doll was marked changed. The toggle handler holds the
            // doll, so a new doll needs a new handler.
            boolean toggleHandlerChanged = composer.h(activity) | ($dirty & 0x70) == 32;
            Object toggleHandler = composer.Q();
            if (toggleHandlerChanged || toggleHandler == empty) {
                toggleHandler = new ActionTask(4, activity, doll);
                composer.o0(toggleHandler);
            }
            icons.iconButton(iconRes, 20.0F, iconTint, null, null, null, (W3.a_2) toggleHandler, composer, 12582960, 56);
            composer.q(true);
            e0.p_2 slot2 = u.e0_2.a(1.0F);
            C0.O_2 slot2Policy = u.n_2.d(center, false);
            int slot2KeyHash = Long.hashCode(composer.T);
            Q.o0_2 slot2LocalMap = composer.l();
            e0.p_2 playButton = e0.a_2.c(composer, slot2);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, slot2Policy);
            Q.r.D(composer, setLocalMap, slot2LocalMap);
            l.a_2.r(slot2KeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q.r.D(composer, setModifier, playButton);
            icons.iconButton(R.drawable.ic_play, 20.0F, colors.text, null, null, null, onPlay, composer,
                    $dirty << 9 & 0x380000 | 0xc00036, 56);
            composer.q(true);
            e0.p_2 slot3 = u.e0_2.a(1.0F);
            C0.O_2 slot3Policy = u.n_2.d(center, false);
            int slot3KeyHash = Long.hashCode(composer.T);
            Q.o0_2 slot3LocalMap = composer.l();
            e0.p_2 editButton = e0.a_2.c(composer, slot3);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, slot3Policy);
            Q.r.D(composer, setLocalMap, slot3LocalMap);
            l.a_2.r(slot3KeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q.r.D(composer, setModifier, editButton);
            icons.iconButton(R.drawable.ic_settings, 20.0F, colors.text, null, null, null, onEdit, composer,
                    $dirty << 6 & 0x380000 | 0xc00036, 56);
            composer.q(true);
            // These two closes pair with the row and column groups opened above. Without both, the
            // group nesting would no longer match.
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The restart lambda receives the original $changed value, not $dirty, so a restart
            // recomputes the change bits from scratch.
            endRestartGroup.d = new NorrorenComposable(this, activity, doll, tileSize, onPlay, onEdit, $changed);
        }
    }

    /**
     * Renders a clickable header row with a small round avatar, the doll name, an optional group
     * label and a trailing icon.
     */
    public void renderGroupHeader(
            MainActivity activity,
            Doll doll,
            boolean isFavorite,
            W3.a_2 onToggleFavorite,
            Q.q_2 composer,
            int $changed,
            int $default
    ) {
        composer.f0(1218358344);
        int $dirty = $changed;
        $dirty |= composer.h(activity) ? 4 : 2;
        $dirty |= composer.f(doll) ? 32 : 16;
        int favoriteDefault = $default & 4;
        // Bit 4 of $default means isFavorite was omitted. In that case its slot is forced to 0x180
        // and the value becomes false below.
        if (favoriteDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.g(isFavorite) ? 256 : 128;
        }
        $dirty |= composer.h(onToggleFavorite) ? 2048 : 1024;
        // 0x493 (1171) checks bit 0 plus the four slots. 1170 = 2+16+128+1024 means nothing
        // changed.
        if (composer.V($dirty & 1, ($dirty & 0x493) != 1170)) {
            isFavorite = favoriteDefault != 0 ? false : isFavorite;
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            // Unlike the tile, the header's cache key ignores the sprite, because the size is
            // fixed at 96.
            boolean coverChanged = composer.f(doll.id) | composer.f(doll.cover);
            Object bitmap = composer.Q();
            if (coverChanged || bitmap == Q.l_2.a) {
                Object coverResult;
                // A failed load is caught and wrapped. A K3.i_2 result becomes null, so a failing
                // cover falls back to the icon instead of breaking the row.
                try {
                    coverResult = DollStore.loadDollCover(activity, doll, 96);
                } catch (Throwable e) {
                    coverResult = o3.c0_2.a(e);
                }
                bitmap = (Bitmap) (coverResult instanceof K3.i_2 ? null : coverResult);
                composer.o0(bitmap);
            }
            Bitmap coverBitmap = (Bitmap) bitmap;
            e0.m_2 header = e0.m_2.a;
            e0.p_2 paddedWidth = u.b_2.q(u.g0_2.a, 0.0F, 8, 0.0F, 0.0F, 13);
            float cornerRadius = 10;
            e0.p_2 clipped = i0.h_2.c(paddedWidth, A.e_2.a(cornerRadius));
            l0.H_2 rectangleShape = l0.z_2.b;
            e0.p_2 rowModifier = u.b_2.n(
                    o3.y_2.a(o.A_2.e(clipped, colors.surface, rectangleShape), onToggleFavorite, composer,
                            $dirty >> 6 & 0x70),
                    12,
                    cornerRadius
            );
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 row = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            e0.p_2 rowNodeModifier = e0.a_2.c(composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, row);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, localMap);
            E0.f_2 setCompositeKeyHash = E0.g_2.f;
            Q.r.u(composer, Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            E0.e_2 applyCompositeKeyHash = E0.g_2.g;
            Q.r.z(composer, applyCompositeKeyHash);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, rowNodeModifier);
            e0.p_2 clippedHeader = o.A_2.e(i0.h_2.c(u.g0_2.j(header, 34), A.e_2.a(999)), colors.soft,
                    rectangleShape);
            C0.O_2 avatarPolicy = u.n_2.d(e0.c_2.h, false);
            int avatarKeyHash = Long.hashCode(composer.T);
            Q.o0_2 avatarLocalMap = composer.l();
            e0.p_2 columnModifier = e0.a_2.c(composer, clippedHeader);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, avatarPolicy);
            Q.r.D(composer, setLocalMap, avatarLocalMap);
            l.a_2.r(avatarKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q.r.D(composer, setModifier, columnModifier);
            ComponentStyle icons = ComponentStyle.INSTANCE;
            // A recycled bitmap cannot be drawn, so it is treated the same as a missing cover.
            // Built-in dolls then show a pin icon, and others show a layers icon.
            if (coverBitmap != null && !coverBitmap.isRecycled()) {
                composer.e0(1665390577);
                o.A_2.c(new l0.f_2(coverBitmap), null, u.g0_2.c(1.0F), C0.g_2.a, composer, 25008);
                composer.q(false);
            } else {
                composer.e0(1665710869);
                icons.icon(doll.builtin ? R.drawable.ic_pin : R.drawable.ic_layers, 16.0F, colors.textSecondary,
                        null, composer, 24624, 8);
                composer.q(false);
            }
            composer.q(true);
            u.b_2.c(composer, u.g0_2.n(header, cornerRadius));
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.N_2 nameWeight = new u.N_2(1.0F, true);
            long nameFontSize = r5.d(4294967296L, 15.0F);
            Q.B_2 typographyLocal = NorrorenTheme.typographyLocal;
            T0.e_2 font = (T0.e_2) composer.j(typographyLocal);
            N.j0_2.a(doll.name, nameWeight, colors.text, nameFontSize, null, font, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 24576, 24960, 241512);
            // The group label appears only when isFavorite is true. An empty group name is shown
            // with the fixed "未分组" label.
            if (isFavorite) {
                composer.e0(530919974);
                String group = doll.group;
                String groupName = group.length() == 0 ? "未分组" : group;
                long groupSize = r5.d(4294967296L, 12.0F);
                T0.e_2 groupFont = (T0.e_2) composer.j(typographyLocal);
                N.j0_2.a(groupName, null, colors.textSecondary, groupSize, null, groupFont, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 24576, 0, 261994);
                u.b_2.c(composer, u.g0_2.n(header, 6));
            } else {
                composer.e0(517672310);
            }
            composer.q(false);
            icons.icon(2131165339, 14.0F, colors.line, null, composer, 24630, 8);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new FrameListContent(this, activity, doll, isFavorite, onToggleFavorite, $changed,
                    $default);
        }
    }

    /**
     * Renders a 240-high list area whose content and drag handling depend on the expanded flag,
     * the selected index and the supplied action lists.
     */
    public void renderOffsetList(
            List previewList,
            int defaultOffsetX,
            float defaultWidth,
            float defaultHeight,
            List selectedActions,
            List expandedActions,
            W3.e_2 onOffsetChange,
            Q.q_2 composer,
            int $changed
    ) {
        List actions;
        // A null onOffsetChange fails here, before any composition work starts.
        X3.j_2.e(onOffsetChange, "onOffsetChange");
        composer.f0(1951635505);
        int $dirty = $changed;
        $dirty |= composer.h(previewList) ? 4 : 2;
        $dirty |= composer.d(defaultOffsetX) ? 32 : 16;
        $dirty |= composer.c(defaultWidth) ? 256 : 128;
        $dirty |= composer.c(defaultHeight) ? 2048 : 1024;
        $dirty |= composer.h(selectedActions) ? 16384 : 8192;
        $dirty |= composer.h(expandedActions) ? 131072 : 65536;
        $dirty |= composer.h(onOffsetChange) ? 1048576 : 524288;
        // 0x92493 (599187) covers bit 0 and seven slots. 599186 = 2+16+128+1024+8192+65536+524288
        // is the all-unchanged pattern.
        if (composer.V($dirty & 1, ($dirty & 0x92493) != 599186)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            // These four states are created once and are kept across recompositions, because no
            // argument appears in their keys.
            Object expandedState = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (expandedState == empty) {
                expandedState = Q.r.w(Boolean.FALSE);
                composer.o0(expandedState);
            }
            Q.Z_2 isExpanded = (Q.Z_2) expandedState;
            Object selectedIndexState = composer.Q();
            Q.Z_2 selectedIndex = (Q.Z_2) (selectedIndexState == empty ? l.a_2.e(0, composer) : selectedIndexState);
            Object bitmapState = composer.Q();
            if (bitmapState == empty) {
                bitmapState = Q.r.w(0.0F);
                composer.o0(bitmapState);
            }
            Q.Z_2 bitmap = (Q.Z_2) bitmapState;
            Object previewState = composer.Q();
            if (previewState == empty) {
                previewState = Q.r.w(0.0F);
                composer.o0(previewState);
            }
            Q.Z_2 preview = (Q.Z_2) previewState;
            // Choosing the action list, in order of priority. When expanded with index 1, a
            // non-empty selectedActions wins. Otherwise, when expanded, a non-empty
            // expandedActions is used, then a non-empty selectedActions. When collapsed, or when
            // both lists are null or empty, previewList is used.
            if (!((Boolean) isExpanded.getValue()).booleanValue() ||
                    ((Number) selectedIndex.getValue()).intValue() != 1 ||
                    selectedActions == null ||
                    selectedActions.isEmpty()) {
                if (((Boolean) isExpanded.getValue()).booleanValue() &&
                        expandedActions != null &&
                        !expandedActions.isEmpty()) {
                    actions = expandedActions;
                } else if (((Boolean) isExpanded.getValue()).booleanValue() &&
                        selectedActions != null &&
                        !selectedActions.isEmpty()) {
                    actions = selectedActions;
                } else {
                    actions = previewList;
                }
            } else {
                actions = selectedActions;
            }
            e0.p_2 sized = u.g0_2.f(u.g0_2.a, 240);
            float cornerRadius = 16;
            e0.p_2 background = o.A_2.e(i0.h_2.c(sized, A.e_2.a(cornerRadius)), colors.surface, l0.z_2.b);
            A.d borderShape = A.e_2.a(cornerRadius);
            e0.p_2 container = o.A_2.g(background, 1, colors.line, borderShape);
            // (dirty & 0x380000) == 1048576 means onOffsetChange was marked changed. The gesture
            // handler captures it and selectedActions, so either change rebuilds the handler.
            boolean dragHandlerChanged = composer.h(selectedActions) | ($dirty & 0x380000) == 1048576;
            Object dragHandler = composer.Q();
            if (dragHandlerChanged || dragHandler == empty) {
                dragHandler = new PointerGestureHandler(isExpanded, selectedActions, onOffsetChange, bitmap,
                        selectedIndex, preview);
                composer.o0(dragHandler);
            }
            u.b_2.a(
                    pointer.input.F_2.a(container, previewList, (PointerInputEventHandler) dragHandler),
                    null,
                    Y.j_2.d(47270663, new OffsetListContent(selectedActions, actions, colors, defaultOffsetX,
                            isExpanded, selectedIndex, defaultWidth, defaultHeight, bitmap, preview), composer),
                    composer,
                    3072
            );
        } else {
            composer.Y();
        }
        Q.t0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new OffsetListRestart(this, previewList, defaultOffsetX, defaultWidth, defaultHeight,
                    selectedActions, expandedActions, onOffsetChange, $changed);
        }
    }

    /**
     * Draws a swatch whose drawer uses 1 - lightness together with the selected colour. For
     * lightness 0.25, the drawer gets 0.75.
     */
    public void renderColorSwatch(float lightness, long selectedColor, W3.c_2 onColorSelected, Q.q_2 composer,
            int $changed) {
        u.r scope = u.r.b;
        composer.f0(1756275884);
        // This slot layout starts at bit 4. 0x93 (147) checks bit 0, lightness and selectedColor,
        // and 146 = 2+16+128 means neither changed.
        int $dirty = $changed | (composer.c(lightness) ? 32 : 16);
        $dirty |= composer.e(selectedColor) ? 256 : 128;
        if (composer.V($dirty & 1, ($dirty & 0x93) != 146)) {
            float inverseLightness = 1.0F - lightness;
            e0.p_2 swatchModifier = scope.h();
            // The drawer is rebuilt only when the inverted lightness or the selected colour
            // changes. onColorSelected is not checked and is not used in this body.
            boolean drawerChanged = composer.c(inverseLightness) | ($dirty & 0x380) == 256;
            Object drawer = composer.Q();
            if (drawerChanged || drawer == Q.l_2.a) {
                drawer = new OutlineDrawer(inverseLightness, 0, selectedColor);
                composer.o0(drawer);
            }
            o.A_2.a(swatchModifier, (W3.c_2) drawer, composer, 0);
        } else {
            composer.Y();
        }
        Q.t0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ShapeRenderer(this, lightness, selectedColor, onColorSelected, $changed);
        }
    }
}
