package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/** Stand-in for Minecraft's CyclingButtonWidget: a button that cycles through values; each press moves to the next. */
public class class_5676<T> extends class_4264 {
    private final class_2561 field_27963;  // optionText
    private int field_27964;  // index
    private T field_27965;  // value
    private class_5676.class_5680<T> field_27966;  // values
    private final Function<T, class_2561> field_27967;  // valueToText
    private final class_5676.class_5678<T> field_27969;  // callback

    /**
     * The narration factory, tooltip factory and omit-option-text flag are ignored here; Minecraft
     * uses them.
     */
    public class_5676(int x, int y, int width, int height, class_2561 message, class_2561 optionText, int index, T value, class_5676.class_5680<T> values,
                      Function<T, class_2561> valueToText, Function<class_5676<T>, class_5250> narrationMessageFactory, class_5676.class_5678<T> callback,
                      class_5676.class_5679<T> tooltipFactory, boolean optionTextOmitted) {
        super(x, y, width, height, message);
        this.field_27963 = optionText;
        this.field_27964 = index;
        this.field_27965 = value;
        this.field_27966 = values;
        this.field_27967 = valueToText;
        this.field_27969 = callback;
    }

    @Override
    public void method_25306() {  // onPress
        List<T> current = field_27966.method_32626();
        // Always steps forward here; Minecraft steps back when Shift is held.
        field_27964 = (field_27964 + 1) % current.size();
        method_32609(current.get(field_27964));
        field_27969.onValueChange(this, field_27965);
    }

    private void method_32609(T value) {  // internalSetValue
        field_27965 = value;
        // Always prefixes the option text here, which Minecraft skips when the option text is
        // omitted.
        method_25355(class_2561.method_43470(field_27963.getString() + ": " + field_27967.apply(value).getString()));
    }

    public void method_32605(T value) {  // setValue
        List<T> current = field_27966.method_32626();
        int i = current.indexOf(value);
        if (i != -1) field_27964 = i;
        method_32609(value);
    }

    public T method_32603() { return field_27965; }  // getValue

    /** Stand-in for CyclingButtonWidget.UpdateCallback. */
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    /** Stand-in for CyclingButtonWidget.TooltipFactory. */
    public interface class_5679<T> extends Function<T, List<class_5481>> {
    }

    /** Stand-in for CyclingButtonWidget.Values. */
    public interface class_5680<T> {
        List<T> method_32626();  // getCurrent

        static <T> class_5676.class_5680<T> method_32627(Collection<T> values) {  // of
            List<T> copy = List.copyOf(values);
            return () -> copy;
        }
    }
}
