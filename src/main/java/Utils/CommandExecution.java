package Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs shell commands as root through su.
 */
public class CommandExecution {

    //读取一个数值，su 失败或输出不是数字时为 0
    public static int getCommand(String command) {
        String output = execute(command);
        try {
            return output == null ? 0 : Integer.parseInt(output.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //执行命令，su 以 0 退出时返回 true
    public static boolean putCommand(String command) {
        return execute(command) != null;
    }

    //把数值写入内核文件
    public static void writeCommand(String path, int value) {
        putCommand("echo " + value + " > " + path);
    }

    /**
     * Starts su, writes the command and exit to its standard input and reads its standard output.
     * Gives null when su cannot be started or ends with a nonzero status.
     */
    private static String execute(String command) {
        try {
            Process process = Runtime.getRuntime().exec("su");
            OutputStream os = process.getOutputStream();
            os.write((command + "\nexit\n").getBytes());
            os.close();
            InputStream is = process.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = is.read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
            return process.waitFor() == 0 ? output.toString() : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }
}
