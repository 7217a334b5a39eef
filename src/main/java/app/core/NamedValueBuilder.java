/*
 * Builds a "name{field=value, ...}" string from a singly linked list of nodes. The named
 * constructor makes a header node of kind 1. Its tail points at an empty placeholder node, and its
 * value field points at the current last node. addField links a new node after that last node and
 * moves value forward. Nodes made by the no-argument constructor have kind 0, and their toString
 * is Object's.
 */
package app.core;

import java.util.Arrays;

public class NamedValueBuilder {
    public final int kind;
    public NamedValueBuilder tail;
    public Object value;
    public String name;


    public NamedValueBuilder() {
        kind = 0;
    }

    /**
     * Requires this.value to hold a NamedValueBuilder. Only a header built by the named
     * constructor meets this, so calling it on a kind-0 node fails on the cast or on null.
     */
    public void addField(Object value, String name) {
        NamedValueBuilder node = new NamedValueBuilder();
        ((NamedValueBuilder) this.value).tail = node;
        this.value = node;
        node.value = value;
        node.name = name;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                StringBuilder builder = new StringBuilder(32);

                builder.append(this.name);

                builder.append('{');
                String sep = "";
                //first node is place holder
                NamedValueBuilder node = tail.tail;
                while (node != null) {
                    Object value = node.value;

                    builder.append(sep);
                    sep = ", ";

                    String name = node.name;
                    // A null name prints only the value. For example, header "P" with addField(5,
                    // null) then addField("x", "k") gives P{5, k=x}.
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }

                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the array in an Object[] lets deepToString render primitive and
                        // nested arrays. The outer brackets are then cut off, so an int[] of 1 and
                        // 2 appears as [1, 2].
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    node = node.tail;
                }

                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public NamedValueBuilder(String name) {
        kind = 1;
        tail = new NamedValueBuilder();
        value = tail;
        this.name = name;
    }
}
