package orion.acquila.libra.net;

import java.util.ArrayList;
import java.util.List;

public class RuleSet {

    private final List<TagNode> items;

    public RuleSet(List<TagNode> items) {
        this.items = items;
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                ByteArray name0 = (ByteArray) args[0];
                for (TagNode item3 : this.items) {
                    TagNode item2 = item3.findChild(name0);
                    if (item2 != null) {
                        return item2;
                    }
                }
                return null;
            case 2:
                ByteArray name = (ByteArray) args[0];
                List<TagNode> result = new ArrayList<>();
                for (TagNode item : this.items) {
                    result.addAll(item.findAll(name));
                }
                return result;
            case 3:
                return this.items;
            case 286:
                Object other = args[0];
                if (this == other) return true;
                if (other == null || this.getClass() != other.getClass()) return false;
                RuleSet rule = (RuleSet) other;
                if (this.items != null) {
                    return this.items.equals(rule.items);
                } else return rule.items == null;
            case 531:
                return this.items != null ? this.items.hashCode() : 0;
            case 1134:
                return StringDecoder.decode("", ((short) (SecureRandomSource.randomInt() ^ 0x5d22))) + this.items + "";
        }
        return null;
    }

    public TagNode findFirst(ByteArray name) { return (TagNode) dispatch2(88489, new Object[]{ name }); }

    public List<TagNode> findAll(ByteArray name) { return (List<TagNode>) dispatch2(49162, new Object[]{ name }); }

    public List<TagNode> getItems() { return (List<TagNode>) dispatch2(81117, new Object[]{  }); }

    @Override
    public boolean equals(Object o) { return (boolean) dispatch2(7660, new Object[]{ o }); }

    @Override
    public int hashCode() { return (int) dispatch2(119744, new Object[]{  }); }

    @Override
    public String toString() { return (String) dispatch2(45378, new Object[]{  }); }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }
}
