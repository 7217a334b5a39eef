/*
 * Deferred action run as a Kotlin Function0 in one of two roles chosen by kind. Kinds 0 and 1 pass
 * the stored view caches, content frame, padding and provider id to ProviderPages.refreshView.
 * Kind 2, built by the list constructor, saves the selected entries as provider configs and
 * reports a summary through Compose state. Fields are typed Object because each constructor stores
 * different types in them, and invoke casts them back per kind.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.DebugLog;
import app.crashlog.KeyMasker;
import app.doll.SettingsReader;
import app.doll.ImportEntry;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.sheet.ImportDialogs;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** kind 0/1：刷新详情页；kind 2：导入选中的供应商条目 */
public final class ImportAction implements Function0 {

    public final Object text;
    public final Object selection;
    public final Object count;
    public final Object done;
    public final Object message;
    public final Activity activity;
    public final int index;
	public final int kind;

    /**
     * Entries and selection flags line up by position, count holds the name-conflict policy, and
     * message and done receive the result.
     */
    public ImportAction(int index, List entries, Activity activity,
			MutableState selection, MutableState count, MutableState message, MutableState done) {
		this.kind = 2;
		this.index = index;
		this.text = entries;
		this.activity = activity;
		this.selection = selection;
		this.count = count;
		this.message = message;
		this.done = done;
    }

    public ImportAction(String text,
			Ref.ObjectRef font,
			Ref.ObjectRef weight,
			FrameLayout size,
			Activity textSize,
			int textAlign,
			Ref.ObjectRef lineHeight,
			int kind) {
		this.kind = kind;
        this.text = text;
        this.selection = font;
        this.count = weight;
        this.done = size;
        this.message = lineHeight;
        this.activity = textSize;
        this.index = textAlign;
    }

    @Override public final Object invoke() {
		switch (kind) {
			case 0: {
				ProviderPages.refreshView(index, (Ref.ObjectRef) selection, (Ref.ObjectRef) count, (Ref.ObjectRef) message, activity, (FrameLayout) done, (String) text);
				break;
			}
			case 1: {
				ProviderPages.refreshView(index, (Ref.ObjectRef) selection, (Ref.ObjectRef) count, (Ref.ObjectRef) message, activity, (FrameLayout) done, (String) text);
				break;
			}
			case 2: {
				// Index works as a go flag here: zero skips the import and leaves message and done
				// untouched.
				if (index != 0) {
					// 1) 真正要导入的条目
					ArrayList<ImportEntry> pending = new ArrayList<>();
					// Flags are read by position, so the array must be at least as long as the
					// entry list; for example, flags [true,false,true] over three entries keep the
					// first and third.
					boolean[] sel = (boolean[]) ((MutableState) selection).getValue();
					int idx = 0;
					for (ImportEntry e : (Iterable<ImportEntry>) text) {
						if (sel[idx++]) pending.add(e);
					}
					// Policy for a name that is already saved: 0 skips the entry, 1 overwrites
					// that provider, and any other value adds a copy under a unique name.
					int conflict = ((Number) ((MutableState) count).getValue()).intValue();
					Context ctx = activity.getApplicationContext();
					int imported = 0, overwrote = 0, modelsAdded = 0, skippedExist = 0;
					ArrayList<String> firstErr = new ArrayList<>();

					for (ImportEntry g : pending) {
						try {
							// 2) 找同名
							ApiConfig existing = null;
							// Providers are reloaded for every entry, so an entry saved earlier in
							// this loop counts as existing for a later one with the same name.
							for (ApiConfig item : SettingsReader.loadProviders(ctx)) {
								if (Objects.equals(item.name, g.name)) {
									existing = item;
									break;
								}
							}
							if (existing != null && conflict == 0) {
								skippedExist++;
								continue;
							}
							if (existing != null && conflict == 1) {
								// 覆盖
								if (g.includeBaseUrl) existing.baseUrl = ApiRequests.normalizeBaseUrl(g.baseUrl);
								if (g.includeApiKey) existing.setApiKey(KeyMasker.encrypt(g.apiKey));
								existing.enabled = true;
								SettingsReader.saveProvider(ctx, existing);
								modelsAdded += ImportDialogs.importModels(ctx, existing.id, g);
								overwrote++;
							} else {
								// 3) 新增
								ApiConfig c = new ApiConfig();
								// A new provider always gets a fresh id, and it keeps its name
								// unless a same-named provider exists.
								c.setId(SettingsReader.newRandomId());
								c.setName(existing == null ? g.name : ImportDialogs.uniqueProviderName(ctx, g.name));
								c.baseUrl = g.includeBaseUrl ? ApiRequests.normalizeBaseUrl(g.baseUrl) : "";
								c.setApiKey(g.includeApiKey ? KeyMasker.encrypt(g.apiKey) : "");
								c.enabled = true;
								SettingsReader.saveProvider(ctx, c);
								modelsAdded += ImportDialogs.importModels(ctx, c.id, g);
								imported++;
							}
						} catch (Throwable t) {
							// A failure affects only this entry: it is logged, its name is
							// recorded, and the loop continues.
							DebugLog.warnWithError("Norroren", "AEX 写入失败：".concat(g.name), t);
							firstErr.add(g.name);
						}
					}

					// Only nonzero counts are listed; for example, 2 added and 1 skipped gives the
					// header, those two lines and the closing key note.
					StringBuilder toastMsg = new StringBuilder();
					toastMsg.append("导入完成。");
					if (imported > 0) toastMsg.append("\n新增供应商 ").append(imported).append(" 个");
					if (overwrote > 0) toastMsg.append("\n覆盖供应商 ").append(overwrote).append(" 个");
					if (modelsAdded > 0) toastMsg.append("\n新增模型 ").append(modelsAdded).append(" 个");
					if (skippedExist > 0) toastMsg.append("\n跳过同名供应商 ").append(skippedExist).append(" 个");
					if (!firstErr.isEmpty()) toastMsg.append("\n未能导入 ").append(firstErr.size()).append(" 条：").append(String.join("、", firstErr));
					toastMsg.append("\n\n密钥已加密保存，可在供应商详情里核对。");
					((MutableState) message).setValue(toastMsg.toString());
					((MutableState) done).setValue(true);
				}
				break;
			}
		}
		return Unit.INSTANCE;
    }
}
