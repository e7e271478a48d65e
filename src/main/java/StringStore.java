import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

// Persistent string collection stored in the V6PKS record.
public final class StringStore {
	private static SyncVector items;

	static {
		StringStore.initConstants();
		items = new SyncVector();
		items.removeAllElements();
		try {
			// The record holds an int count followed by that many writeUTF strings, and save
			// writes the same layout. constants[0] evaluates to 0, so every stored string is read.
			ByteArrayInputStream baIn = new ByteArrayInputStream(SaveRecord.loadRecord("V6PKS"));
			DataInputStream dIn = new DataInputStream(baIn);
			final int count = dIn.readInt();
			for (int i = StringStore.constants[0]; !StringStore.isAtOrAbove(i, count); ++i) {
				items.addElement(dIn.readUTF());
			}
			dIn.close();
			baIn.close();
		} catch (Exception ex) {
			// Any read failure, including a missing or short record, is only printed. Strings read
			// before the failure stay in items.
			ex.printStackTrace();
		}
	}

	private static void save() {
		final ByteArrayOutputStream baOut = new ByteArrayOutputStream();
		final DataOutputStream dOut = new DataOutputStream(baOut);
		try {
			dOut.writeInt(items.size());
			for (int i = StringStore.constants[0]; !StringStore.isAtOrAbove(i, items.size()); ++i) {
				// writeUTF throws when a string encodes to more than 65535 bytes. The error is
				// printed and the record is not rewritten, although items already holds the
				// change.
				dOut.writeUTF((String) items.elementAt(i));
			}
			dOut.flush();
			baOut.flush();
			SaveRecord.saveRecord("V6PKS", baOut.toByteArray());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	public static SyncVector numberedItems() {
		SyncVector result = new SyncVector();
		for (int i = StringStore.constants[0]; !StringStore.isAtOrAbove(i, items.size()); ++i) {
			// Numbering starts at 0, so ["a", "b"] gives "0. a" and "1. b".
			result.addElement(new StringBuffer(String.valueOf(i)).append(". ").append((String) items.elementAt(i)).toString());
		}
		return result;
	}

	public static void addItem(final String item) {
		// Duplicates are ignored, and the record is saved only when the list changed.
		if (StringStore.isZero(items.contains(item) ? 1 : 0)) {
			items.addElement(item);
			StringStore.save();
		}
	}

	public static void removeItem(final String item) {
		if (StringStore.isNonZero(items.contains(item) ? 1 : 0)) {
			// Only the first equal entry is removed.
			items.removeElement(item);
			StringStore.save();
		}
	}

	public static void clearItems() {
		items.removeAllElements();
		StringStore.save();
	}

	public static boolean containsItem(final String item) {
		return items.contains(item);
	}

	private static int[] constants;

	private static boolean isAtOrAbove(final int a, final int b) {
		return a >= b;
	}

	private static boolean isZero(final int a) {
		return a == 0;
	}

	private static boolean isNonZero(final int a) {
		return a != 0;
	}

	private static void initConstants() {
		StringStore.constants = new int[1];
		StringStore.constants[0] = (6 & 33) << (" ".length() << " ".length()) & ~((14 & 9) << (" ".length() << " ".length()));
	}
}
