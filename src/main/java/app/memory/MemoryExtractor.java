/*
 * Sends recent dialogue plus the doll's stored memories to a model to extract long-term memories,
 * and applies the model's JSON reply to the memory store. extract holds the EXTRACTING flag while
 * it builds messages through buildMessages and passes them to LlmClient.send with a ChatCallbacks
 * bound to the doll. buildMessages takes the system turn from buildSystemPrompt and the user turn
 * from buildDialogue. apply2 parses a reply and sends its sections to applyMerge, applyUpdate and
 * applyNew, and writes links and the profile itself. Every read and write goes through
 * SettingsReader or AppPrefs, keyed by dollId, and notes are found by title rather than by id.
 */
package app.memory;

import android.content.Context;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.core.DebugLog;
import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.doll.MemoryNote;
import app.doll.Relation;
import app.norroren.ChatCallbacks;
import app.ui2.TextFieldUpdate;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 记忆提取：把最近的对话连同已有记忆发给模型，
 * 解析模型返回的 JSON（新增/更新/合并/连边/画像）并写入记忆库。
 */
public abstract class MemoryExtractor {

    // 同一时间只允许一次抽取
    public static final AtomicBoolean EXTRACTING = new AtomicBoolean(false);

    /**
     * Returns how many write operations succeeded, not how many distinct notes changed. It returns
     * 0 when the reply is blank, holds no braces, or fails to parse.
     */
    public static final int apply2(
            Context context, String dollId, String responseJson
    ) {
        // A null reply is treated like an empty one, so every later check works on a non-null
        // string.
        String json = StringsKt.trim(responseJson == null? "" : responseJson).toString();
        if (!json.isEmpty()) {
            // 去掉 ``` 代码块包裹，再只取最外层的 {...}
            int fenceStart = json.indexOf("```");
            // Takes the text between the line after the first fence and the last fence. For
            // example, "```json\n{...}\n```" becomes "{...}". With only one fence, end equals
            // fenceStart and is not past fenceEnd, so the text is left as it is.
            if (fenceStart >= 0) {
                int fenceEnd = json.indexOf('\n', fenceStart);
                if (fenceEnd > 0) {
                    int end = json.lastIndexOf("```");
                    if (end > fenceEnd) {
                        json = StringsKt.trim(json.substring(fenceEnd + 1, end)).toString();
                    }
                }
            }
            // Keeps the span from the first '{' to the last '}', which drops any prose around it.
            // For example, "Sure: {\"new\":[]} ok" becomes {"new":[]}. With no such pair the
            // string becomes empty, and the method returns 0.
            int objStart = json.indexOf('{');
            int objEnd = json.lastIndexOf('}');
            if (objStart >= 0 && objEnd > objStart) {
                json = json.substring(objStart, objEnd + 1);
            } else {
                json = "";
            }
        }
        if (json.isEmpty()) return 0;

        // A parse failure logs only the length of the raw reply, not its text, and nothing is
        // written.
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (Throwable e) {
            DebugLog.warnWithError(
                "NorrorenMemExtract",
                "[apply] JSON 解析失败，原文长度="
                    + (responseJson != null
                    ? responseJson.length() : 0),
                null
            );
            return 0;
        }

        // Counts each successful merge, update, new note, main note, link and profile write.
        int applied = 0;
        // Everything after a successful parse shares one try. An exception stops the remaining
        // sections, but writes already made stay in place, and the count so far is returned.
        try {
            // merge
            JSONArray merges =
                root.optJSONArray("merge");

            // Merges run first, then updates, then new notes. Later title lookups therefore see
            // notes that earlier merges created or deleted.
            if (merges != null) {
                int n = merges.length();
                for (int i = 0; i < n; i++) {
                    JSONObject item =
                        merges.optJSONObject(i);
                    if (item == null) continue;
                    if (applyMerge(
                        context, dollId, item
                    )) applied++;
                }
            }

            // update
            JSONArray ups =
                root.optJSONArray("update");
            if (ups != null) {
                int n = ups.length();
                for (int i = 0; i < n; i++) {
                    JSONObject item =
                        ups.optJSONObject(i);
                    if (item == null) continue;
                    if (applyUpdate(
                        context, dollId, item
                    )) applied++;
                }
            }

            // new 数组
            JSONArray news =
                root.optJSONArray("new");
            if (news != null) {
                int n = news.length();
                // At most 5 new notes are created per reply. Items that are not objects, or that
                // applyNew rejects, do not use up the cap. For example, with 7 items where the 2nd
                // fails, items 1 and 3 to 6 are created and item 7 is never tried.
                int maxItems = Math.min(n, 5);
                int created = 0;

                for (
                    int i = 0;
                    i < n && created < maxItems;
                    i++
                ) {
                    JSONObject item =
                        news.optJSONObject(i);
                    if (item == null) continue;

                    if (applyNew(
                        context, dollId, item
                    )) {
                        created++;
                        applied++;
                    }
                }
            }

            // main（按一条 new 处理）
            JSONObject single =
                root.optJSONObject("main");
            // main goes through applyNew outside the cap of 5. If a note with its title already
            // exists, that note's content is overwritten instead of a new note being created.
            if (single != null
                && applyNew(
                context, dollId, single
            )) {
                applied++;
            }

            JSONArray links =
                root.optJSONArray("links");
            if (links != null) {
                int n = links.length();
                for (int i = 0; i < n; i++) {
                    JSONObject l =
                        links.optJSONObject(i);
                    if (l == null) continue;

                    Relation rel =
                        new Relation();
                    // Link endpoints are the note titles as the model wrote them, trimmed. They
                    // are not checked against stored notes here.
                    rel.sourceId =
                        StringsKt.trim(l.optString("source", ""))
                            .toString();
                    rel.targetId =
                        StringsKt.trim(l.optString("target", ""))
                            .toString();

                    String typeRaw =
                        l.optString(
                            "type",
                            "RELATED"
                        );
                    // Normalizes the relation type. A missing or blank type becomes RELATED, and "
                    // follows up " becomes FOLLOWS_UP because it is trimmed, upper-cased with
                    // Locale.ROOT, and spaces become underscores.
                    String typeNorm =
                        StringsKt.trim(typeRaw != null
                            ? typeRaw
                            : "").toString()
                            .toUpperCase(Locale.ROOT);
                    if (typeNorm.isEmpty()) {
                        typeNorm = "RELATED";
                    }
                    typeNorm =
                        typeNorm.replace(
                            ' ',
                            '_'
                        );
                    rel.relationType = typeNorm;

                    // A missing weight defaults to 0.5, and out-of-range values are clamped. For
                    // example, 1.7 becomes 1.0 and -0.3 becomes 0.0.
                    rel.weight = RangesKt.coerceIn((float) l.optDouble(
                            "weight",
                            0.5d
                        ), 0f, 1f);
                    rel.description =
                        l.optString(
                            "description",
                            ""
                        );
                    // A link counts only when addMemoryLink reports true.
                    if (SettingsReader.addMemoryLink(
                        context, dollId, rel
                    )) {
                        applied++;
                    }
                }
            }

            // 画像更新
            String profile =
                root.optString(
                    "profile_markdown",
                    ""
                );

            // Reading a JSON null with optString gives the text "null", so that case is excluded
            // as well as the empty string. A non-empty profile replaces the whole stored document
            // under a key built from the encoded dollId.
            if (!profile.isEmpty()
                && !"null".equals(profile)) {
                AppPrefs.prefs(context)
                    .edit()
                    .putString(
                        "mem2_profile_"
                            + AppPrefs.encodeSegment(
                            dollId
                        ),
                        profile
                    )
                    .apply();
                applied++;
            }
        } catch (Throwable e) {
            // Logs the exception and falls through, so the caller still receives the partial
            // count.
            DebugLog.warnWithError(
                "NorrorenMemExtract",
                "[apply] 应用时异常",
                e
            );
        }

        return applied;
    }

    /**
     * Needs at least one non-blank source title and a non-blank merged title. The merged note is
     * written before any source is deleted, so if appending fails, the sources stay untouched. It
     * returns true once the merged note is stored, even if no source title matches a stored note.
     */
    public static boolean applyMerge(
            Context context, String dollId, JSONObject item
    ) {
        JSONArray srcArr =
            item.optJSONArray("source_titles");
        if (srcArr == null) return false;

        ArrayList<String> sourceTitles =
            new ArrayList<>();
        for (
            int i = 0, n = srcArr.length();
            i < n;
            i++
        ) {
            String title =
                StringsKt.trim(srcArr.optString(i)).toString();
            if (title.length() > 0) {
                sourceTitles.add(title);
            }
        }
        if (sourceTitles.isEmpty()) return false;

        String mergedTitle =
            StringsKt.trim(item.optString("title", ""))
                .toString();
        String mergedContent =
            StringsKt.trim(item.optString("content", ""))
                .toString();

        if (mergedTitle.isEmpty()) return false;

        // 写入合并后的新条目
        MemoryNote merged = new MemoryNote();
        merged.title = mergedTitle;
        merged.setContent(mergedContent);
        // Merged notes take title, content, folder, tags and origin from the item. Importance and
        // credibility are not read for merges.
        merged.source = "auto";
        merged.setFolderPath(
            StringsKt.trim(item.optString(
                "folder_path",
                ""
            )).toString()
        );
        merged.originDoll = dollId;

        JSONArray tags =
            item.optJSONArray("tags");
        if (tags != null) {
            int n = tags.length();
            for (int i = 0; i < n; i++) {
                String t = StringsKt.trim(tags.optString(i)).toString();
                if (t.length() > 0) {
                    merged.tags.add(t);
                }
            }
        }

        // The merge stops here when the new note cannot be stored, and the source notes and links
        // are kept.
        if (!SettingsReader.appendMemory(
            context,
            dollId,
            merged
        )) {
            return false;
        }

        // 删除源条目，重指向其关联边
        JSONArray links =
            SettingsReader.loadMemoryLinks(
                context,
                dollId
            );
        // links is loaded once before this loop. It is replaced by the rebuilt array after each
        // rewrite, so each later source title works on the edges as the earlier titles already
        // redirected them.
        for (String srcTitle : sourceTitles) {
            MemoryNote src =
                SettingsReader
                    .findMemoryByTitle(
                        context,
                        dollId,
                        srcTitle
                    );
            // Source titles with no stored note are skipped silently, with no deletion and no edge
            // rewrite.
            if (src == null) continue;

            SettingsReader.deleteMemory(
                context,
                dollId,
                src.id
            );
            SettingsReader.deleteMemoryLink(
                context,
                dollId,
                srcTitle
            );

            // 重指向边：源标题换成合并后的标题，丢弃自环和空端点
            try {
                // Builds a fresh edge list. Any edge that is not an object, that would become a
                // self-loop, or that has an empty endpoint is left out.
                JSONArray rebuilt =
                    new JSONArray();

                boolean changed =
                    false;

                for (
                    int i = 0,
                        n = links.length();
                    i < n;
                    i++
                ) {
                    JSONObject l =
                        links.optJSONObject(i);
                    if (l == null) continue;

                    String s =
                        l.optString(
                            "source"
                        );
                    String t =
                        l.optString(
                            "target"
                        );

                    // Example with edge A→B, sources [A, B] and merged title M. After A the edge
                    // becomes M→B. After B it becomes M→M, which is a self-loop and is dropped.
                    if (srcTitle.equals(
                        s
                    )) {
                        s = mergedTitle;
                        changed = true;
                    }
                    if (srcTitle.equals(
                        t
                    )) {
                        t = mergedTitle;
                        changed = true;
                    }
                    if (!s.equals(t)
                        && s.length() > 0
                        && t.length() > 0) {
                        // Copies through a toString round trip, so the edge's other fields such as
                        // type, weight and description carry over, and only the endpoints are
                        // replaced.
                        JSONObject copy =
                            new JSONObject(
                                l.toString()
                            );
                        copy.put(
                            "source",
                            s
                        );
                        copy.put(
                            "target",
                            t
                        );
                        rebuilt.put(copy);
                    }
                }

                // The list is saved only if some endpoint matched this source title. Otherwise the
                // stored edges stay as they were, including any self-loops or empty endpoints.
                if (changed) {
                    AppPrefs
                        .saveMemoryLinks(
                            context,
                            dollId,
                            rebuilt
                                .toString()
                        );
                    links = rebuilt;
                }
            } catch (
                Throwable ignores
            ) {}
        }
        return true;
    }

    /**
     * When a non-blank title matches a stored note, only that note's content is replaced.
     * Otherwise a new note is appended. Content without a title is accepted and creates an
     * untitled note, while an item with neither title nor content is rejected.
     */
    public static boolean applyNew(
            Context context, String dollId, JSONObject item
    ) {
        String title =
            StringsKt.trim(item.optString("title", ""))
                .toString();
        String content =
            StringsKt.trim(item.optString("content", ""))
                .toString();

        if (title.isEmpty()
            && content.isEmpty()) {
            return false;
        }

        MemoryNote existing =
            SettingsReader
                .findMemoryByTitle(
                    context,
                    dollId,
                    title
                );
        // Checking for a non-blank title keeps a blank title from ever matching and overwriting a
        // stored note.
        if (existing != null
            && title.length() > 0) {
            return SettingsReader
                .updateMemory(
                    context,
                    dollId,
                    existing.id,
                    new TextFieldUpdate(
                        content,
                        6
                    )
                );
        }

        MemoryNote note =
            new MemoryNote();
        note.title = title;
        note.setContent(content);
        note.source = "auto";
        note.setFolderPath(
            StringsKt.trim(item.optString(
                "folder_path",
                ""
            )).toString()
        );

        // importance / credibility 0~1
        note.importance = RangesKt.coerceIn((float) item.optDouble(
                "importance",
                0.5d
            ), 0f, 1f);
        // Missing values default to 0.5, and values outside 0 to 1 are clamped. For example, 1.3
        // becomes 1.0 and -0.2 becomes 0.0.
        note.credibility = RangesKt.coerceIn((float) item.optDouble(
                "credibility",
                0.5d
            ), 0f, 1f);

        note.originDoll = dollId;

        JSONArray tags =
            item.optJSONArray("tags");
        if (tags != null) {
            int n = tags.length();
            for (int i = 0; i < n; i++) {
                String t =
                    StringsKt.trim(tags.optString(i))
                        .toString();
                if (t.length() > 0) {
                    note.tags.add(t);
                }
            }
        }

        // The result is whatever appendMemory reports, and apply2 counts the note only when it is
        // true.
        return SettingsReader
            .appendMemory(
                context,
                dollId,
                note
            );
    }

    /**
     * Changes only notes that already exist under the given title and never creates one.
     * Importance and credibility are passed as -1 when the key is missing, null or not numeric.
     * The trimmed content is passed even when it is empty.
     */
    public static boolean applyUpdate(
        Context context, String dollId, JSONObject item
    ) {
        String title =
            StringsKt.trim(item.optString("title", ""))
                .toString();
        if (title.isEmpty()) return false;

        MemoryNote existing =
            SettingsReader.findMemoryByTitle(
                context,
                dollId,
                title
            );
        if (existing == null) return false;

        String newContent =
            StringsKt.trim(item.optString("content", ""))
                .toString();

        ImportanceUpdate patch =
            new ImportanceUpdate(
                newContent,
                item.optDouble(
                    "importance",
                    -1d
                ),
                item.optDouble(
                    "credibility",
                    -1d
                )
            );

        return SettingsReader.updateMemory(
            context,
            dollId,
            existing.id,
            patch
        );
    }

    /**
     * Builds a two-message array: a system turn carrying the prompt and a user turn carrying the
     * dialogue. A failure while building is swallowed, so the array may hold fewer than two
     * messages.
     */
    public static JSONArray buildMessages(
        Context context, String dollId, ArrayList<Pair> dialogue
    ) {
        JSONArray msgs = new JSONArray();
        try {
            JSONObject system = new JSONObject();
            system.put("role", "system");
            system.put("content", buildSystemPrompt(context, dollId));
            msgs.put(system);

            // user：最近的对话
            JSONObject user = new JSONObject();
            user.put("role", "user");
            user.put("content", buildDialogue(dialogue));
            msgs.put(user);
        } catch (Throwable ignore) {}
        return msgs;
    }

    /**
     * The checks run in this order so that an empty dialogue or a missing API key returns before
     * the EXTRACTING flag is touched. The request uses the application context, which is also what
     * the callbacks receive.
     */
    public static final void extract(
            Context context, String dollId, ArrayList<Pair> dialogue
    ) {
        Context app = context.getApplicationContext();
        if (dialogue.isEmpty()) return;
        if (!AppPrefs.hasApiKey(app)) {
            DebugLog.info(
                "NorrorenMemExtract",
                "[extract] 中止：未填 API Key"
            );
            return;
        }

        // Only the caller that flips the flag from false to true goes on. Any concurrent call logs
        // and returns without sending.
        if (!EXTRACTING.compareAndSet(
            false,
            true
        )) {
            DebugLog.info(
                "NorrorenMemExtract",
                "[extract] 中止：上一次抽取还在跑"
            );
            return;
        }
        try {
            JSONArray messages =
                buildMessages(
                    app,
                    dollId,
                    dialogue
                );
            // This method does not clear EXTRACTING after send returns normally. It clears the
            // flag only when building or sending throws.
            LlmClient.send(
                SettingsReader
                    .findEnabledProvider(app),
                AppPrefs.apiKey(app),
                AppPrefs.model(app),
                AppPrefs.baseUrl(app),
                messages,
                2048,
                new ChatCallbacks(
                    app,
                    dollId
                )
            );
        } catch (Throwable e) {
            DebugLog.warnWithError(
                "NorrorenMemExtract",
                "[extract] 同步异常",
                e
            );
            // Releases the flag after a synchronous failure, so a later extract call can start
            // again.
            EXTRACTING.set(false);
        }
    }

    /**
     * Builds the prompt in a fixed order: an intro, existing memories, folders, the filtering,
     * strategy, title, link and output-format rules, and finally the user's optional extra rule.
     */
    public static String buildSystemPrompt(
        Context ctx, String dollId
    ) {
        StringBuilder sb =
            new StringBuilder();

        sb.append("你要从对话中构建一只人偶的长期记忆图谱。\n\n");

        // 已有记忆：最近 12 条，标题 + 内容前 150 字
        JSONArray list =
            SettingsReader.loadMemoryList(
                ctx,
                dollId
            );
        // Walks the stored list from its last entry backwards and lists at most 12 entries. Each
        // entry shows its title and content, with newlines flattened to spaces and cut to 150
        // characters. Entries that are not objects are skipped and do not count toward the 12.
        if (list.length() > 0) {
            sb.append(
                "【已有记忆】\n"
            );
            int shown = 0;
            for (
                int i = list.length() - 1;
                i >= 0 && shown < 12;
                i--
            ) {
                JSONObject m =
                    list.optJSONObject(i);
                if (m == null) continue;

                sb.append("- \"")
                    .append(
                        m.optString("title")
                    )
                    .append("\": ")
                    .append(
                        StringsKt.take(m.optString(
                                "content"
                            ).replace(
                                '\n',
                                ' '
                            ), 150)
                    )
                    .append("\n");
                shown++;
            }
        } else {
            sb.append(
                "【已有记忆】暂无。\n"
            );
        }
        sb.append('\n');

        // 文件夹（只列路径，不展开内容）
        ArrayList<String> folders =
            SettingsReader.listFolderPaths(
                ctx,
                dollId
            );

        // Folder paths are joined with "、" on one line, and the section is left out when there are
        // no folders.
        if (!folders.isEmpty()) {
            sb.append("【已有文件夹】");
            sb.append(
                String.join(
                    "、",
                    folders
                )
            );
            sb.append("\n\n");
        }

        // 写入前先过筛
        sb.append(
            "【写入前先过筛】\n"
                + "- 只记录\"用户特异且可复用\"的信息：稳定偏好、约束、已确认决策、反复错误、项目事实、长期设定。\n"
                + "- 不记录常识/公开定义（如\"TS 是什么\"\"Node 是什么\"）。\n"
                + "- 不记录未来推测项：下一步建议、TODO、暂定计划。\n"
                + "- 若没有长期价值信号，直接返回 {}。\n"
        );

        // 抽取策略
        sb.append(
            "【抽取策略】\n"
                + "- 提供的已有记忆只是检索线索，不是事实证据；只有对话明确证明主体和事实相同时才可 update、merge 或连边。\n"
                + "- 优先 update / merge，其次才是 new。\n"
                + "- new 仅在确实新增概念时使用（最多 5 条）。\n"
                + "- 若核心是\"更新旧概念\"，main 必须为 null，只用 update。\n"
                + "- 如果只是对已有记忆的改写（同主体 + 同动作 + 同结果），按重复处理。\n"
                + "- 涉及主人本人的稳定事实（称呼、身份、偏好、家人与宠物、长期约定）优先用 update 更新资料文档。\n"
        );

        // 标题与内容写法约束（避免百科化）
        sb.append(
            "【标题与内容写法】\n"
                + "- main 标题优先写事件，不写定义。\n"
                + "- 推荐标题模板：事件：`[领域] 动作 + 结果`；实体：`实体：名称（身份/类型）`。\n"
                + "- 不推荐标题：`X是什么`、`X的定义`、百科式泛标题。\n"
                + "- 内容只写\"已发生事实 + 当前已确认状态\"，禁止写未来动作、TODO、推测性计划。\n"
        );

        // 连接关系规则（有证据才建）
        sb.append(
            "【连接关系规则】\n"
                + "- 只有当对话里有明确证据时才建边。\n"
                + "- 推荐关系类型：事件流程 FOLLOWS、CORRECTS、UPDATES；参与上下文 INVOLVES、HAPPENS_AT；结构 PART_OF、ALLIED_WITH、OPPOSES。\n"
                + "- 不能仅凭\"同段提到过\"就连边。拿不准就不连。\n"
        );

        // 输出格式（严格 JSON）
        sb.append(
            "【输出格式 - 严格 JSON，不要任何多余文字】\n"
                + "- 除 {} 外，必须包含 main、new、update、merge、links、profile_markdown 六个键。\n"
                + "- main: null 或 {\"title\":\"...\",\"content\":\"...\",\"tags\":[\"...\"],\"folder_path\":\"...\"}\n"
                + "- new: [{\"title\":\"...\",\"content\":\"...\",\"tags\":[\"...\"],\"folder_path\":\"...\",\"importance\":0.5,\"credibility\":0.5}]\n"
                + "- update: [{\"title\":\"要更新的已有记忆标题\",\"content\":\"新的完整内容\",\"reason\":\"...\",\"importance\":null,\"credibility\":null}]\n"
                + "- merge: [{\"source_titles\":[\"A\",\"B\"],\"title\":\"合并后标题\",\"content\":\"合并后内容\",\"tags\":[\"...\"],\"folder_path\":\"...\",\"reason\":\"...\"}]\n"
                + "- links: [{\"source\":\"标题A\",\"target\":\"标题B\",\"type\":\"UPPER_SNAKE_CASE\",\"description\":\"...\",\"weight\":0.5}]\n"
                + "- profile_markdown: 关于主人的画像文档（Markdown），没有更新时用 null。要求：只写稳定事实，保留已有内容，返回完整替换文档。\n"
                + "- importance / credibility / weight 是 0.0~1.0 的数字；没有就给 null 或省略。\n"
                + "请只返回一个合法的 JSON 对象。"
        );

        // The user's extra extraction rule is stored in preferences under mem2_extract_rule. It is
        // trimmed and appended after the format rules, and it is omitted when blank.
        String extractRuleRaw =
            AppPrefs.prefs(ctx)
                .getString(
                    "mem2_extract_rule",
                    ""
                );

        String extractRule =
            StringsKt.trim(extractRuleRaw != null
                ? extractRuleRaw
                : "").toString();
        if (!extractRule.isEmpty()) {
            sb.append(
                "\n【用户指定的记忆提取附加规则】\n"
            ).append(extractRule)
                .append(
                    "\n使用这些规则细化记忆领域、入库重点、文件夹、标签或写法。写入前筛选与严格 JSON 输出协议仍然必须遵守。\n"
                );
        }

        return sb.toString();
    }

    /**
     * Formats only the last 12 pairs. For example, with 20 pairs, start is 8, so entries 8 to 19
     * are used. A role of "user" is labelled 主人 and any other role 人偶. Each text has newlines
     * flattened to spaces and is cut to 3000 characters.
     */
    public static String buildDialogue(
        ArrayList<Pair> dialogue
    ) {
        StringBuilder sb =
            new StringBuilder("对话：\n");

        // 只取最后 12 条
        int start =
            dialogue.size() > 12
                ? dialogue.size() - 12
                : 0;

        for (
            Pair dialoguePair
                : dialogue.subList(
                start,
                dialogue.size()
            )
        ) {
            String role = (String) dialoguePair.getFirst();
            String text = (String) dialoguePair.getSecond();
            sb.append(
                    "user".equals(role)
                        ? "主人"
                        : "人偶"
                )
                .append("：")
                .append(
                    StringsKt.take(text.replace(
                                '\n',
                                ' '
                            ), 3000)
                )
                .append('\n');
        }
        return sb.toString();
    }
}
