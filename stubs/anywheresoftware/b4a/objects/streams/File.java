// Stand-in for the runtime library.
package anywheresoftware.b4a.objects.streams;

import java.io.*;

public class File {
	public String getDirRootExternal() { return android.os.Environment.getExternalStorageDirectory().getPath(); }
	public boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }
	public boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }
	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		return new OutputStreamWrapper(new FileOutputStream(new java.io.File(dir, name), append));
	}
	public record OutputStreamWrapper(OutputStream getObject) {}
	public static class TextWriterWrapper {
		Writer w;
		public void Initialize(OutputStream o) { w = new OutputStreamWriter(o, java.nio.charset.StandardCharsets.UTF_8); }
		public void WriteLine(String text) throws IOException { w.write(text + "\n"); }
		public void Close() throws IOException { w.close(); }
	}
}
