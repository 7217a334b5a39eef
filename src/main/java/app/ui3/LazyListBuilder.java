/*
 * Fills a lazy list's interval content in one of two modes, chosen by constructor argument order.
 * Mode 0 treats items as pairs of a category name and a list of Doll entries. For each pair it
 * adds a keyed header and, unless the name is in the Set held by state, one interval of rows
 * rendered by ItemContent. Mode 1 adds a single interval over all items, rendered by
 * ChatListItemContent, which also receives state.
 */
package app.ui3;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.norroren.KeyEventHandler;
import app.norroren.MenuActionHandler;
import app.norroren.MessageFormatter;

import app.lists.ItemKeySelector;

import app.ui.PageContentLambda;

import app.ui2.ListIndexAction;

import androidx.compose.runtime.MutableState;

import app.chat.ChatListItemContent;

import com.norroren.app.MainActivity;

import java.util.List;
import java.util.Set;

/**
 * LazyColumn列表构建器
 */
public final class LazyListBuilder implements Function1 {
    /**
     * Set only by the constructors: 0 for (items, state, activity) and 1 for (items, activity,
     * state).
     */
    public final int mode;
    public final List items;
    public final MutableState state;
    public final MainActivity activity;

    /**
     * 构造函数 - 模式0
     */
    public LazyListBuilder(List items, MutableState state, MainActivity activity) {
        this.mode = 0;
        this.items = items;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object lazyScope) {
        LazyListIntervalContent scope = (LazyListIntervalContent) lazyScope;
        switch (mode) {
            case 0:
                return invokeMode0(scope);
            case 1:
                return invokeMode1(scope);
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * 模式0实现：按分组输出标题及条目
     */
    private Object invokeMode0(LazyListIntervalContent scope) {
        for (Pair entry : (List<Pair>) items) {
            String categoryName = (String) entry.getFirst();
            List pageList = (List) entry.getSecond();
            // Header keys are built from the category name, so names must differ between pairs for
            // the keys to stay distinct.
            String headerKey = MessageFormatter.concat("h_", categoryName);

            // 分组标题
            PageContentLambda header = new PageContentLambda(categoryName, pageList, state, 5);
            Function3 lambda = new ComposableLambdaImpl(1436079790, true, header);
            scope.item(headerKey, null, lambda);

            // 集合中不含该分组时才添加其条目
            if (!((Set) state.getValue()).contains(categoryName)) {
                MenuActionHandler keyProvider = new MenuActionHandler(19);
                int size = pageList.size();

                KeyEventHandler keyEvent = new KeyEventHandler(3, keyProvider, pageList);
                ListIndexAction indexProvider = new ListIndexAction(1, pageList);

                ItemContent itemContent = new ItemContent(pageList, activity);
                Function4 itemLambda = new ComposableLambdaImpl(802480018, true, itemContent);

                // LazyListInterval takes the key function, the content-type function and the item
                // content in that order; addInterval registers size consecutive indices for it.
                LazyListInterval item = new LazyListInterval(keyEvent, indexProvider, itemLambda);
                scope.getIntervals().addInterval(size, item);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * 模式1实现
     */
    private Object invokeMode1(LazyListIntervalContent scope) {
        ItemKeySelector keyProvider = new ItemKeySelector(20);
        // One interval spans every item, so list indices map directly onto positions in items.
        int size = items.size();

        KeyEventHandler keyEvent = new KeyEventHandler(7, keyProvider, items);
        ListIndexAction indexProvider = new ListIndexAction(2, items);

        ChatListItemContent content = new ChatListItemContent(items, activity, state);
        Function4 lambda = new ComposableLambdaImpl(802480018, true, content);

        LazyListInterval item = new LazyListInterval(keyEvent, indexProvider, lambda);
        scope.getIntervals().addInterval(size, item);

        return Unit.INSTANCE;
    }

    /**
     * 构造函数 - 模式1
     */
    public LazyListBuilder(List items, MainActivity activity, MutableState state) {
        this.mode = 1;
        this.items = items;
        this.activity = activity;
        this.state = state;
    }
}
