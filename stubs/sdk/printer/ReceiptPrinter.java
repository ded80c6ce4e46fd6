/*
 * Stands in for the Bluetooth receipt printer SDK; a device is not rebuilt. A receipt handed to it
 * is appended to receipts.txt in the app's files dir.
 */
package printer;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class ReceiptPrinter {

	/**
	 * Prints one receipt. Returns false when it could not be written.
	 */
	public static boolean print(Context context, String text) {
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(),
					"receipts.txt"), true), "UTF-8");
			writer.write(text);
			writer.write("\n");
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
