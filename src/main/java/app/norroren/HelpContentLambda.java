package app.norroren;

import app.chat.ChatScreens;
import app.cyvora.SettingsPages;
import app.settings.SettingsRows;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.core.r5;

/**
 * One Function3 holding twenty-two unrelated composable bodies; caseIndex picks which body runs,
 * and any index above 20 falls to the default case, so reordering cases changes which screen shows
 * which text.
 */
public final class HelpContentLambda implements Function3 {
    public final int caseIndex;

    public HelpContentLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                // Adds a draw block tinted with the current content colour; the block is remembered per colour.
                e0.p_2 modifier = (e0.p_2) obj;
                Q.q_2 composer = (Q.q_2) obj2;
                // The start group key must be matched by the q(false) call before the return; an
                // early return between the two would leave the group unbalanced.
                composer.e0(-2126899193);
                long color = ((M.O0_2) composer.j(M.P0_2.a)).a;
                e0.m_2 emptyModifier = e0.m_2.a;
                // The remembered draw block is rebuilt when the colour changes or when the slot is
                // still empty (Q.l_2.a). Otherwise the block captured at first composition would
                // keep drawing in the old colour after a theme switch.
                boolean colorChanged = composer.e(color);
                Object drawBlock = composer.Q();
                if (colorChanged || drawBlock == Q.l_2.a) {
                    drawBlock = new DrawLambda(0, color);
                    composer.o0(drawBlock);
                }
                // The draw block is attached to the empty modifier and then chained after the
                // incoming modifier, so it runs after whatever that modifier already does.
                e0.p_2 result = modifier.d(i0.h_2.f(emptyModifier, (Function1) drawBlock));
                composer.q(false);
                return result;
            case 1:
                Q.q_2 composer1 = (Q.q_2) obj2;
                int changed1 = (Integer) obj3;
                // Bit 0 of the changed mask says whether this call must run; (changed & 17) != 16
                // is the skip check for a body with no tracked parameters, so when the composer
                // allows skipping, Y() reuses the previous output instead of re-emitting it.
                if (composer1.V(changed1 & 1, (changed1 & 17) != 16)) {
                    N.j0_2.a("把这只人偶恢复成**刚装好软件时的样子**：\n\n· 动作库回到出厂状态（常驻 / 贴边 / 拖拽三格 + 全部内置动作）\n· 大小与位置回到自动适配\n· 手势、暂离、性格、聊天背景等个性化设置复位\n\n你**自己导入**的动作和换过的形象图会保留，不会被清掉。", null, ((DhColors) composer1.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) composer1.j(NorrorenTheme.dhTypography), 0L, null, 0L, 0, false, 0, 0, null, composer1, 24576, 0, 261994);
                } else {
                    composer1.Y();
                }
                return Unit.INSTANCE;
            case 2:
                Q.q_2 composer2 = (Q.q_2) obj2;
                int changed = (Integer) obj3;
                if (composer2.V(changed & 1, (changed & 17) != 16)) {
                    // Passes the same flags value (3126) to both Tip calls; it encodes which
                    // arguments are static for this call site and must change if the argument list
                    // changes.
                    ComponentStyle.OUTLINED.Tip(2131165380, "全局背景 / 你的气泡 / 弹窗 → 设置 → 外观", null, composer2, 3126);
                    ComponentStyle.OUTLINED.Tip(2131165367, "聊天里看到的背景与她的气泡，跟随这里的设置", null, composer2, 3126);
                } else {
                    composer2.Y();
                }
                return Unit.INSTANCE;
            case 3:
                Q.q_2 composer3 = (Q.q_2) obj2;
                int changed2 = (Integer) obj3;
                if (composer3.V(changed2 & 1, (changed2 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("选的是同一尺寸的连续图片的话，通常就是一组。", null, null, composer3, 3078, 6);
                } else {
                    composer3.Y();
                }
                return Unit.INSTANCE;
            case 4:
                Q.q_2 composer4 = (Q.q_2) obj2;
                int changed3 = (Integer) obj3;
                if (composer4.V(changed3 & 1, (changed3 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("已经保留你选的文件。点「继续」回到刚才那一步。", null, null, composer4, 3078, 6);
                } else {
                    composer4.Y();
                }
                return Unit.INSTANCE;
            case 5:
                Q.q_2 composer5 = (Q.q_2) obj2;
                int changed4 = (Integer) obj3;
                if (composer5.V(changed4 & 1, (changed4 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("图片：PNG、JPG、WebP。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("动图：GIF、动态 WebP。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("Lottie：Bodymovin 导出的 .json。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("压缩包：.zip，按 idle / drag / edge_in / edge_loop 分文件夹即可识别。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("JPG 没有透明背景，背景会一起显示在桌面上。", null, null, composer5, 3078, 6);
                } else {
                    composer5.Y();
                }
                return Unit.INSTANCE;
            case 6:
                Q.q_2 composer6 = (Q.q_2) obj2;
                int changed5 = (Integer) obj3;
                if (composer6.V(changed5 & 1, (changed5 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("这个供应商已经被删除了。", null, null, composer6, 3078, 6);
                } else {
                    composer6.Y();
                }
                return Unit.INSTANCE;
            case 7:
                Q.q_2 composer7 = (Q.q_2) obj2;
                int changed6 = (Integer) obj3;
                if (composer7.V(changed6 & 1, (changed6 & 17) != 16)) {
                    // The flag value here differs from case 1 (24582 vs 24576); the extra low bits
                    // mark the literal first argument as static. Keep the two in step with the
                    // argument shapes, not with each other.
                    N.j0_2.a("这个供应商下还没有模型。", null, ((DhColors) composer7.j(NorrorenTheme.dhColorsLocal)).title, r5.d(4294967296L, 15.0F), null, (T0.e_2) composer7.j(NorrorenTheme.dhTitleTypography), 0L, null, 0L, 0, false, 0, 0, null, composer7, 24582, 0, 261994);
                    ComponentStyle.FILLED.BodyText("点下面的「添加模型」从供应商拉取清单，选中的模型会出现在这里，也会出现在聊天页的模型选择器里。", null, null, composer7, 3078, 6);
                } else {
                    composer7.Y();
                }
                return Unit.INSTANCE;
            case 8:
                Q.q_2 composer8 = (Q.q_2) obj2;
                int changed7 = (Integer) obj3;
                if (composer8.V(changed7 & 1, (changed7 & 17) != 16)) {
                    SettingsRows textRows = SettingsRows.TEXT_ROWS;
                    textRows.MenuTitle("Norroren", composer8, 54);
                    textRows.MenuCaption("一个开源改造的桌宠小工具：一只会在屏幕上陪你的人偶，点她说话、拖着走，长按打开面板。", composer8, 48);
                    // These are user-facing claims about where data is stored; keep them in line
                    // with what the memory and storage code actually does.
                    textRows.MenuCaption("她能记住你们聊过的事：聊天过程中会自动把值得记的东西整理成条目存进记忆库，下次开口前按相关性挑出来带上。每只人偶一份独立记忆库，互不可见。所有对话、记忆与配置都只留在这台设备上，不上传任何服务器。", composer8, 48);
                    textRows.MenuCaption("玩法很简单：给她配一个模型端点 → 点她说话。想让她记得更准，可以在「设置 → 实验 → 记忆库设置」里写一条提取规则；不想要自动记忆，把那里的开关关掉即可，原文一条都不会动。", composer8, 48);
                    // The last caption passes 54 rather than 48, matching the first MenuTitle
                    // call, so it is flagged differently from the middle captions.
                    textRows.MenuCaption("对话内容由所选模型生成，仅供娱乐。", composer8, 54);
                } else {
                    composer8.Y();
                }
                return Unit.INSTANCE;
            case 9:
                Q.q_2 composer9 = (Q.q_2) obj2;
                int changed8 = (Integer) obj3;
                if (composer9.V(changed8 & 1, (changed8 & 17) != 16)) {
                    // The last mask (262138) differs from the 261994 used elsewhere because font
                    // size and text style are not supplied here and fall back to their defaults.
                    N.j0_2.a("此操作无法撤销。统计、列表、详情与后续导出会同时更新。", null, ((DhColors) composer9.j(NorrorenTheme.dhColorsLocal)).subtitle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262138);
                } else {
                    composer9.Y();
                }
                return Unit.INSTANCE;
            case 10:
                Q.q_2 composer10 = (Q.q_2) obj2;
                int changed9 = (Integer) obj3;
                if (composer10.V(changed9 & 1, (changed9 & 17) != 16)) {
                    // Font size is 12 and the line height is 15, passed in the ninth argument; the
                    // third mask (48) and the default mask (259946) both reflect that extra
                    // argument.
                    N.j0_2.a("会先停掉 lamda 服务，然后删除 /data/local/tmp 下解包出来的文件和下载的服务器包（约 204 MB）。\n这个操作不能撤销，删完想再用需要重新下载并解包。", null, ((DhColors) composer10.j(NorrorenTheme.dhColorsLocal)).title, r5.d(4294967296L, 12.0F), null, (T0.e_2) composer10.j(NorrorenTheme.dhTypography), 0L, null, r5.d(4294967296L, 15.0F), 0, false, 0, 0, null, composer10, 24576, 48, 259946);
                } else {
                    composer10.Y();
                }
                return Unit.INSTANCE;
            case 11:
                Q.q_2 composer11 = (Q.q_2) obj2;
                int changed10 = (Integer) obj3;
                if (composer11.V(changed10 & 1, (changed10 & 17) != 16)) {
                    SettingsRows iconRows = SettingsRows.ICON_ROWS;
                    iconRows.drawSectionHeader("AI 能做什么", R.drawable.ic_bot, composer11, 54);
                    iconRows.drawTwoLineValue("打开 / 关闭应用", "按包名或应用名启动、结束某个应用", R.drawable.ic_grid, composer11, 438);
                    iconRows.drawTwoLineValue("点按", "按坐标点一下屏幕上的元素", R.drawable.ic_pointer, composer11, 438);
                    iconRows.drawTwoLineValue("长按", "按住不放，触发长按菜单或选择", R.drawable.ic_hand, composer11, 438);
                    iconRows.drawTwoLineValue("滑动", "从一点划到另一点，用来翻页与滚动", R.drawable.ic_swipe, composer11, 438);
                    iconRows.drawTwoLineValue("回主页 / 返回", "回到桌面，或退回上一个界面", R.drawable.ic_arrow_back, composer11, 438);
                    iconRows.drawTwoLineValue("唤醒屏幕", "点亮屏幕（不解锁，解锁仍需主人自己来）", R.drawable.ic_file, composer11, 438);
                    iconRows.drawTwoLineValue("输入文字 / 清空输入框", "往当前焦点里打字，也能把输入框清干净", R.drawable.ic_pencil, composer11, 438);
                    iconRows.drawTwoLineValue("读写剪贴板", "读取剪贴板内容，或把一段文字放进去", R.drawable.ic_copy, composer11, 438);
                    iconRows.drawTwoLineValue("读取当前界面结构", "返回屏幕的层级与可点元素，据此判断该点哪里", R.drawable.ic_symbol, composer11, 438);
                    // Uses flags 3072 rather than the 3078 used by most other BodyText calls in
                    // this class, so its first argument is not marked static the same way.
                    ComponentStyle.FILLED.BodyText("服务启动后，小肥鱼会多出上面这组设备操作能力。服务没启动时，这组能力不会下发给模型，聊天与其他功能不受影响。", null, null, composer11, 3072, 6);
                } else {
                    composer11.Y();
                }
                return Unit.INSTANCE;
            case 12:
                Q.q_2 composer12 = (Q.q_2) obj2;
                int changed11 = (Integer) obj3;
                if (composer12.V(changed11 & 1, (changed11 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("这个供应商已经被删除了。", null, null, composer12, 3078, 6);
                } else {
                    composer12.Y();
                }
                return Unit.INSTANCE;
            case 13:
                Q.q_2 composer13 = (Q.q_2) obj2;
                int changed12 = (Integer) obj3;
                if (composer13.V(changed12 & 1, (changed12 & 17) != 16)) {
                    // The numbered steps name menu paths and gesture bindings; if the settings
                    // layout changes, this text has to change with it.
                    ComponentStyle.FILLED.BodyText("睡觉模式没有独立开关 —— 它由「快捷菜单」里的「睡觉」选项触发。\n\n使用方法：\n1. 设置页 → 人偶 → 手势 → 把「双击」配上「快捷菜单」\n2. 双击人偶 → 点「睡觉」\n3. 人偶进入休眠（播 sleep 动作，或闭眼表情兜底）\n4. 点击 / 拖动 / 长按人偶即可唤醒\n\n休眠时帧率降到最低，省电。", null, null, composer13, 3072, 6);
                } else {
                    composer13.Y();
                }
                return Unit.INSTANCE;
            case 14:
                Q.q_2 composer14 = (Q.q_2) obj2;
                int changed13 = (Integer) obj3;
                if (composer14.V(changed13 & 1, (changed13 & 17) != 16)) {
                    // The body of the card comes from SettingsPages.clearItem; this case only
                    // supplies the title and the icon resource.
                    ComponentStyle.OUTLINED.Card(null, false, "说明", 2131165404, SettingsPages.clearItem, composer14, 1772928, 19);
                } else {
                    composer14.Y();
                }
                return Unit.INSTANCE;
            case 15:
                Q.q_2 composer15 = (Q.q_2) obj2;
                int changed14 = (Integer) obj3;
                if (composer15.V(changed14 & 1, (changed14 & 17) != 16)) {
                    // Uses 3072 while the next line uses 3078, even though both pass literal text.
                    ComponentStyle.FILLED.BodyText("发图时的顺序：① 聊天模型自己会看图 → 直接看图（最准）；② 这里指定了识图模型 → 由它把图描述成文字，再交给聊天模型；③ 都没有 → 本地离线识别，只能读出图上的文字。", null, null, composer15, 3072, 6);
                    ComponentStyle.FILLED.BodyText("无论走哪一档，聊天本身始终用你当前选的模型，不会被换掉。", null, null, composer15, 3078, 6);
                } else {
                    composer15.Y();
                }
                return Unit.INSTANCE;
            case 16:
                Q.q_2 composer16 = (Q.q_2) obj2;
                int changed15 = (Integer) obj3;
                if (composer16.V(changed15 & 1, (changed15 & 17) != 16)) {
                    N.j0_2.a("正在用 Argon2id 校验并解密，大约需要一两秒…", null, ((DhColors) composer16.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) composer16.j(NorrorenTheme.dhTypography), 0L, null, 0L, 0, false, 0, 0, null, composer16, 24582, 0, 261994);
                } else {
                    composer16.Y();
                }
                return Unit.INSTANCE;
            case 17:
                Function2 content = (Function2) obj;
                Q.q_2 composer17 = (Q.q_2) obj2;
                int changed16 = (Integer) obj3;
                // When the two low bits of the caller's mask are 0, the stability of content is
                // unknown, so it is compared here: 4 marks it as changed, 2 as unchanged. Without
                // this, the skip test below would read bits the caller never set.
                if ((changed16 & 6) == 0) {
                    changed16 |= composer17.h(content) ? 4 : 2;
                }
                // The mask is 19 here, not 17, because bits 1 to 2 now carry the state of content;
                // the body is skipped only when content is unchanged (value 18 after masking).
                if (composer17.V(changed16 & 1, (changed16 & 19) != 18)) {
                    // Only the bits for the first parameter (changed & 14) are passed down, so the
                    // child sees whether its own slot changed and gets no stale flags for other
                    // slots.
                    content.invoke(composer17, changed16 & 14);
                } else {
                    composer17.Y();
                }
                return Unit.INSTANCE;
            case 18:
                p.c_2 style = (p.c_2) obj;
                Q.q_2 composer18 = (Q.q_2) obj2;
                int changed17 = (Integer) obj3;
                // Same stability check as case 17, but it uses f on the style object rather than
                // h, so the comparison goes through that method and not through the one used for
                // content.
                if ((changed17 & 6) == 0) {
                    changed17 |= composer18.f(style) ? 4 : 2;
                }
                if (composer18.V(changed17 & 1, (changed17 & 19) != 18)) {
                    u.n_2.a(o.A_2.e(u.g0_2.f(u.b_2.o(e0.m_2.a, 0.0F, p.e_2.l, 1).d(u.g0_2.a), p.e_2.k), style.c, l0.z_2.b), composer18, 0);
                } else {
                    composer18.Y();
                }
                return Unit.INSTANCE;
            case 19:
                Q.q_2 composer19 = (Q.q_2) obj2;
                int changed18 = (Integer) obj3;
                if (composer19.V(changed18 & 1, (changed18 & 17) != 16)) {
                    ChatScreens.MODE_ROOT.drawEmptyHistory(6, composer19);
                } else {
                    composer19.Y();
                }
                return Unit.INSTANCE;
            case 20:
                Q.q_2 composer20 = (Q.q_2) obj2;
                int changed19 = (Integer) obj3;
                if (composer20.V(changed19 & 1, (changed19 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("会清空该好友所有会话的消息，角色设定、记忆库都不受影响。此操作不可撤销。", null, null, composer20, 3078, 6);
                } else {
                    composer20.Y();
                }
                return Unit.INSTANCE;
            default:
                Q.q_2 composer21 = (Q.q_2) obj2;
                int changed20 = (Integer) obj3;
                if (composer21.V(changed20 & 1, (changed20 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("会删除这条对话的聊天记录，但**不会**删除角色、人格设定与长期记忆。", null, null, composer21, 3078, 6);
                } else {
                    composer21.Y();
                }
                return Unit.INSTANCE;
        }
    }
}
