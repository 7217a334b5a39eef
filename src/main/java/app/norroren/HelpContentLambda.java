/*
 * Supplies the bodies of many small composable content blocks in one Function3 class, mostly fixed
 * help, warning and description text for settings and chat screens. The integer given to the
 * constructor picks which branch every later invoke runs. Each call receives a first argument, the
 * Composer and a changed-flags int. It asks the composer whether the block must run, then either
 * emits rows through Texts.text, ComponentStyle or SettingsPages helpers or skips its group, and
 * returns Unit.INSTANCE. Only case 17 uses the first argument, treating it as a nested composable
 * to forward to. Theme colours and fonts are read from composition locals inside the call, so it
 * only works while a composition is active.
 */
package app.norroren;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.ComposeValues;
import material.Texts;


import app.chat.ChatScreens;
import app.cyvora.SettingsPages;
import app.cyvora.SettingsPages;
import com.norroren.app.R;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;

public final class HelpContentLambda implements Function3 {
    /**
     * Fixed at construction and never reassigned, so one instance always renders the same block; a
     * value with no matching case, such as 0 or 18, falls to the default branch.
     */
    public final int caseIndex;

    public HelpContentLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // The first argument is ignored in every branch except 17, so callers may pass any
        // receiver object there.
        switch (this.caseIndex) {
            case 1:
                Composer composer1 = (Composer) composerArg;
                int changed1 = (Integer) changedArg;
                // The masked test is false only when bit 16 is set and the low bit is clear:
                // changed1 = 16 gives 16 & 17 = 16, so shouldExecute may let the group be skipped;
                // 17 or 0 gives a value other than 16, so the text is emitted.
                if (composer1.shouldExecute((changed1 & 17) != 16, changed1 & 1)) {
                    // Colour comes from the theme's subtitle slot and the font family from
                    // typographyLocal, both read at call time, so a theme change reaches this text
                    // on the next composition.
                    Texts.text("把这只人偶恢复成**刚装好软件时的样子**：\n\n· 动作库回到出厂状态（常驻 / 贴边 / 拖拽三格 + 全部内置动作）\n· 大小与位置回到自动适配\n· 手势、暂离、性格、聊天背景等个性化设置复位\n\n你**自己导入**的动作和换过的形象图会保留，不会被清掉。", null, ((DhColors) composer1.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) composer1.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer1, 24576, 0, 261994);
                } else {
                    // Skipping keeps the slot table aligned with the earlier composition when
                    // nothing needs redrawing; leaving the group without this would desynchronise
                    // the composer.
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer2.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Two outlined tips, each paired with a drawable resource id, listing where
                    // the global background and bubble appearance settings live.
                    ComponentStyle.OUTLINED.Tip(2131165380, "全局背景 / 你的气泡 / 弹窗 → 设置 → 外观", null, composer2, 3126);
                    ComponentStyle.OUTLINED.Tip(2131165367, "聊天里看到的背景与她的气泡，跟随这里的设置", null, composer2, 3126);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer3.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    // A hint shown when grouping image files, saying consecutive images of one
                    // size usually form one set.
                    ComponentStyle.FILLED.BodyText("选的是同一尺寸的连续图片的话，通常就是一组。", null, null, composer3, 3078, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if (composer4.shouldExecute((changed3 & 17) != 16, changed3 & 1)) {
                    // Confirms that the chosen file was kept and that tapping continue returns to
                    // the previous step.
                    ComponentStyle.FILLED.BodyText("已经保留你选的文件。点「继续」回到刚才那一步。", null, null, composer4, 3078, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                // Same skip rule as the other text-only branches; all five rows are emitted
                // together or none are.
                if (composer5.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    // One BodyText per supported import format: still images, animated images,
                    // Lottie JSON and zip archives, followed by a warning that JPG has no
                    // transparency.
                    ComponentStyle.FILLED.BodyText("图片：PNG、JPG、WebP。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("动图：GIF、动态 WebP。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("Lottie：Bodymovin 导出的 .json。", null, null, composer5, 3078, 6);
                    // The folder names quoted here are shown to the user as plain text; this
                    // branch does not read archives itself.
                    ComponentStyle.FILLED.BodyText("压缩包：.zip，按 idle / drag / edge_in / edge_loop 分文件夹即可识别。", null, null, composer5, 3078, 6);
                    ComponentStyle.FILLED.BodyText("JPG 没有透明背景，背景会一起显示在桌面上。", null, null, composer5, 3078, 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                if (composer6.shouldExecute((changed5 & 17) != 16, changed5 & 1)) {
                    // Message for a provider that has been deleted; case 12 shows the identical
                    // text.
                    ComponentStyle.FILLED.BodyText("这个供应商已经被删除了。", null, null, composer6, 3078, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                if (composer7.shouldExecute((changed6 & 17) != 16, changed6 & 1)) {
                    // Title line for an empty model list; unlike the other raw texts it takes its
                    // font from fontLocal rather than typographyLocal and its colour from the
                    // title slot.
                    Texts.text("这个供应商下还没有模型。", null, ((DhColors) composer7.consume(NorrorenTheme.dhColorsLocal)).title, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) composer7.consume(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, composer7, 24582, 0, 261994);
                    // Tells the user that models added through the button below appear both here
                    // and in the chat page model picker.
                    ComponentStyle.FILLED.BodyText("点下面的「添加模型」从供应商拉取清单，选中的模型会出现在这里，也会出现在聊天页的模型选择器里。", null, null, composer7, 3078, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) composerArg;
                int changed7 = (Integer) changedArg;
                if (composer8.shouldExecute((changed7 & 17) != 16, changed7 & 1)) {
                    // Rows are drawn through the shared homePage instance of SettingsPages, so
                    // they follow that page's title and caption styling.
                    SettingsPages textRows = SettingsPages.homePage;
                    textRows.MenuTitle("Norroren", composer8, 54);
                    textRows.MenuCaption("一个开源改造的桌宠小工具：一只会在屏幕上陪你的人偶，点她说话、拖着走，长按打开面板。", composer8, 48);
                    // Caption stating that memories are extracted automatically, kept per figure
                    // and stored only on the device; the text describes behaviour implemented
                    // elsewhere.
                    textRows.MenuCaption("她能记住你们聊过的事：聊天过程中会自动把值得记的东西整理成条目存进记忆库，下次开口前按相关性挑出来带上。每只人偶一份独立记忆库，互不可见。所有对话、记忆与配置都只留在这台设备上，不上传任何服务器。", composer8, 48);
                    textRows.MenuCaption("玩法很简单：给她配一个模型端点 → 点她说话。想让她记得更准，可以在「设置 → 实验 → 记忆库设置」里写一条提取规则；不想要自动记忆，把那里的开关关掉即可，原文一条都不会动。", composer8, 48);
                    // The closing disclaimer passes 54 like the title rather than the 48 used by
                    // the other captions.
                    textRows.MenuCaption("对话内容由所选模型生成，仅供娱乐。", composer8, 54);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) composerArg;
                int changed8 = (Integer) changedArg;
                if (composer9.shouldExecute((changed8 & 17) != 16, changed8 & 1)) {
                    // Passes 0L for size and null for font family, so size and family follow
                    // whatever Texts.text applies for those parameters rather than the explicit 15
                    // used by other branches.
                    Texts.text("此操作无法撤销。统计、列表、详情与后续导出会同时更新。", null, ((DhColors) composer9.consume(NorrorenTheme.dhColorsLocal)).subtitle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262138);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) composerArg;
                int changed9 = (Integer) changedArg;
                if (composer10.shouldExecute((changed9 & 17) != 16, changed9 & 1)) {
                    // Warning text for removing the unpacked service files; size 12 and line
                    // height 15 are packed with the same unit constant as the other sizes.
                    Texts.text("会先停掉 lamda 服务，然后删除 /data/local/tmp 下解包出来的文件和下载的服务器包（约 204 MB）。\n这个操作不能撤销，删完想再用需要重新下载并解包。", null, ((DhColors) composer10.consume(NorrorenTheme.dhColorsLocal)).title, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) composer10.consume(NorrorenTheme.typographyLocal), 0L, null, TextUnitKt.pack(4294967296L, 15.0F), 0, false, 0, 0, null, composer10, 24576, 48, 259946);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) composerArg;
                int changed10 = (Integer) changedArg;
                if (composer11.shouldExecute((changed10 & 17) != 16, changed10 & 1)) {
                    // Every row in this branch goes through the dataPage instance, a header
                    // followed by two-line entries each with a title, a description and a drawable
                    // icon.
                    SettingsPages iconRows = SettingsPages.dataPage;
                    iconRows.drawSectionHeader("AI 能做什么", R.drawable.ic_bot, composer11, 54);
                    // Each drawTwoLineValue call passes the same flag value 438, so every entry in
                    // this capability list is laid out the same way.
                    iconRows.drawTwoLineValue("打开 / 关闭应用", "按包名或应用名启动、结束某个应用", R.drawable.ic_grid, composer11, 438);
                    iconRows.drawTwoLineValue("点按", "按坐标点一下屏幕上的元素", R.drawable.ic_pointer, composer11, 438);
                    iconRows.drawTwoLineValue("长按", "按住不放，触发长按菜单或选择", R.drawable.ic_hand, composer11, 438);
                    iconRows.drawTwoLineValue("滑动", "从一点划到另一点，用来翻页与滚动", R.drawable.ic_swipe, composer11, 438);
                    iconRows.drawTwoLineValue("回主页 / 返回", "回到桌面，或退回上一个界面", R.drawable.ic_arrow_back, composer11, 438);
                    iconRows.drawTwoLineValue("唤醒屏幕", "点亮屏幕（不解锁，解锁仍需主人自己来）", R.drawable.ic_file, composer11, 438);
                    iconRows.drawTwoLineValue("输入文字 / 清空输入框", "往当前焦点里打字，也能把输入框清干净", R.drawable.ic_pencil, composer11, 438);
                    iconRows.drawTwoLineValue("读写剪贴板", "读取剪贴板内容，或把一段文字放进去", R.drawable.ic_copy, composer11, 438);
                    iconRows.drawTwoLineValue("读取当前界面结构", "返回屏幕的层级与可点元素，据此判断该点哪里", R.drawable.ic_symbol, composer11, 438);
                    // Footnote stating that the device-action abilities are sent to the model only
                    // while the service runs; this branch only displays that statement.
                    ComponentStyle.FILLED.BodyText("服务启动后，小肥鱼会多出上面这组设备操作能力。服务没启动时，这组能力不会下发给模型，聊天与其他功能不受影响。", null, null, composer11, 3072, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) composerArg;
                int changed11 = (Integer) changedArg;
                if (composer12.shouldExecute((changed11 & 17) != 16, changed11 & 1)) {
                    ComponentStyle.FILLED.BodyText("这个供应商已经被删除了。", null, null, composer12, 3078, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) composerArg;
                int changed12 = (Integer) changedArg;
                if (composer13.shouldExecute((changed12 & 17) != 16, changed12 & 1)) {
                    // One BodyText holding a multi-paragraph guide; the line breaks inside the
                    // string provide the numbered steps, so the layout does not split it.
                    ComponentStyle.FILLED.BodyText("睡觉模式没有独立开关 —— 它由「快捷菜单」里的「睡觉」选项触发。\n\n使用方法：\n1. 设置页 → 人偶 → 手势 → 把「双击」配上「快捷菜单」\n2. 双击人偶 → 点「睡觉」\n3. 人偶进入休眠（播 sleep 动作，或闭眼表情兜底）\n4. 点击 / 拖动 / 长按人偶即可唤醒\n\n休眠时帧率降到最低，省电。", null, null, composer13, 3072, 6);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer14 = (Composer) composerArg;
                int changed13 = (Integer) changedArg;
                if (composer14.shouldExecute((changed13 & 17) != 16, changed13 & 1)) {
                    // An outlined card titled with a fixed label and an icon resource, whose inner
                    // content is the composable held in SettingsPages.clearItem.
                    ComponentStyle.OUTLINED.Card(null, false, "说明", 2131165404, SettingsPages.clearItem, composer14, 1772928, 19);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer15 = (Composer) composerArg;
                int changed14 = (Integer) changedArg;
                if (composer15.shouldExecute((changed14 & 17) != 16, changed14 & 1)) {
                    // Explains in order the three ways an image is handled: a vision-capable chat
                    // model, a chosen recognition model, or offline text-only recognition.
                    ComponentStyle.FILLED.BodyText("发图时的顺序：① 聊天模型自己会看图 → 直接看图（最准）；② 这里指定了识图模型 → 由它把图描述成文字，再交给聊天模型；③ 都没有 → 本地离线识别，只能读出图上的文字。", null, null, composer15, 3072, 6);
                    // Follows the order text and passes 3078 where the first row passed 3072.
                    ComponentStyle.FILLED.BodyText("无论走哪一档，聊天本身始终用你当前选的模型，不会被换掉。", null, null, composer15, 3078, 6);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer16 = (Composer) composerArg;
                int changed15 = (Integer) changedArg;
                if (composer16.shouldExecute((changed15 & 17) != 16, changed15 & 1)) {
                    // Progress text shown while the key derivation and decryption run; it only
                    // displays text and starts no work.
                    Texts.text("正在用 Argon2id 校验并解密，大约需要一两秒…", null, ((DhColors) composer16.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) composer16.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer16, 24582, 0, 261994);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                // The only branch that uses the first argument, cast to a two-argument composable
                // that this branch wraps.
                Function2 content = (Function2) obj;
                Composer composer17 = (Composer) composerArg;
                int changed16 = (Integer) changedArg;
                // When bits 1 and 2 say nothing is known about content, the composer compares it
                // by instance: 4 marks it changed, 2 marks it the same as before.
                if ((changed16 & 6) == 0) {
                    changed16 |= composer17.changedInstance(content) ? 4 : 2;
                }
                // Skipping is possible only when the flags equal 18 under mask 19, meaning bit 16
                // set, content unchanged (2) and the low bit clear; with changed16 = 0 and an
                // unchanged content the flags become 2, so content still runs.
                if (composer17.shouldExecute((changed16 & 19) != 18, changed16 & 1)) {
                    // Only bits 1 to 3 are forwarded, so content sees its own change state and not
                    // this wrapper's other bits.
                    content.invoke(composer17, changed16 & 14);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer19 = (Composer) composerArg;
                int changed18 = (Integer) changedArg;
                if (composer19.shouldExecute((changed18 & 17) != 16, changed18 & 1)) {
                    // Draws the chat empty-state screen through the MODE_ROOT instance, passing
                    // the flags before the composer as that method expects.
                    ChatScreens.MODE_ROOT.drawEmptyState(6, composer19);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer20 = (Composer) composerArg;
                int changed19 = (Integer) changedArg;
                if (composer20.shouldExecute((changed19 & 17) != 16, changed19 & 1)) {
                    // Confirms that clearing one friend's messages leaves role settings and memory
                    // untouched and cannot be undone.
                    ComponentStyle.FILLED.BodyText("会清空该好友所有会话的消息，角色设定、记忆库都不受影响。此操作不可撤销。", null, null, composer20, 3078, 6);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Handles every index without its own case, showing the text for deleting one
                // conversation's history.
                Composer composer21 = (Composer) composerArg;
                int changed20 = (Integer) changedArg;
                if (composer21.shouldExecute((changed20 & 17) != 16, changed20 & 1)) {
                    ComponentStyle.FILLED.BodyText("会删除这条对话的聊天记录，但**不会**删除角色、人格设定与长期记忆。", null, null, composer21, 3078, 6);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
