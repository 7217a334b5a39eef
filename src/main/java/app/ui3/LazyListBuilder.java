package app.ui3;

import app.norroren.KeyEventHandler;
import app.norroren.MenuActionHandler;
import app.norroren.MessageFormatter;

import app.lists.ItemKeySelector;

import app.ui.PageContentLambda;

import app.ui2.ListIndexAction;

import Q.Z_2;

import app.chat.ChatListItemContent;

import com.norroren.app.MainActivity;

import java.util.List;
import java.util.Set;

/**
 * LazyColumn列表构建器
 */
public final class LazyListBuilder implements W3.c_2 {
    public final int mode;
    public final List items;
    public final Z_2 state;
    public final MainActivity activity;

    /**
     * 构造函数 - 模式0
     */
    public LazyListBuilder(List items, Z_2 state, MainActivity activity) {
        this.mode = 0;
        this.items = items;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public Object h(Object lazyScope) {
        w.h_2 scope = (w.h_2) lazyScope;
        switch (mode) {
            case 0:
                return invokeMode0(scope);
            case 1:
                return invokeMode1(scope);
            default:
                return K3.o_2.a;
        }
    }

    /**
     * 模式0实现：按分组输出标题及条目
     */
    private Object invokeMode0(w.h_2 scope) {
        // Each entry pairs a category name (d) with its page list (e).
        for (K3.g_2 entry : (List<K3.g_2>) items) {
            String categoryName = (String) entry.d;
            List pageList = (List) entry.e;
            // The header key is "h_" plus the category name, so two groups with the same name
            // would produce duplicate keys.
            String headerKey = MessageFormatter.concat("h_", categoryName);

            // 分组标题
            PageContentLambda header = new PageContentLambda(categoryName, pageList, state, 5);
            Y.e_2 lambda = new Y.e_2(1436079790, true, header);
            w.h_2.p(scope, headerKey, lambda);

            // 集合中不含该分组时才添加其条目
            if (!((Set) state.getValue()).contains(categoryName)) {
                MenuActionHandler keyProvider = new MenuActionHandler(19);
                int size = pageList.size();

                KeyEventHandler keyEvent = new KeyEventHandler(3, keyProvider, pageList);
                ListIndexAction indexProvider = new ListIndexAction(1, pageList);

                ItemContent itemContent = new ItemContent(pageList, activity);
                Y.e_2 itemLambda = new Y.e_2(802480018, true, itemContent);

                w.g_2 item = new w.g_2(keyEvent, indexProvider, itemLambda);
                // Registers size item slots at once. Keys and content are resolved per index
                // against pageList, so the list must not change size while it is shown.
                scope.b.a(size, item);
            }
        }

        return K3.o_2.a;
    }

    /**
     * 模式1实现
     */
    private Object invokeMode1(w.h_2 scope) {
        // Flat mode: one block of items with no headers, backed directly by items.
        ItemKeySelector keyProvider = new ItemKeySelector(20);
        int size = items.size();

        KeyEventHandler keyEvent = new KeyEventHandler(7, keyProvider, items);
        ListIndexAction indexProvider = new ListIndexAction(2, items);

        ChatListItemContent content = new ChatListItemContent(items, activity, state);
        Y.e_2 lambda = new Y.e_2(802480018, true, content);

        w.g_2 item = new w.g_2(keyEvent, indexProvider, lambda);
        scope.b.a(size, item);

        return K3.o_2.a;
    }

    /**
     * 构造函数 - 模式1
     */
    public LazyListBuilder(List items, MainActivity activity, Z_2 state) {
        this.mode = 1;
        this.items = items;
        this.activity = activity;
        this.state = state;
    }
}
