/*
 * Runs a small HTTP server while this screen is open, so a browser on the same Wi-Fi network can
 * upload a file into the book directory. configViews shows the Wi-Fi name and address, binds a
 * ServerSocket on PORT and starts a thread that accepts connections one at a time and hands each
 * to serve. serve reads the request head; for a POST it also reads Content-Length body bytes and
 * passes them to saveFile, and in every case it answers with the upload page. The accept thread
 * and the UI thread share the socket: onDestroy closes it, and that ends the accept loop.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * WiFi传书: while this screen is open it serves, on the phone's Wi-Fi address, a page where a
 * browser on the same network uploads book files; each file is saved under Constants.bookDirPath,
 * where the local import finds it.
 */
public class WifiBookActivity extends BaseActivity {

    /**
     * Fixed port, shown in the address text. If the port is already bound, the ServerSocket
     * constructor throws and configViews reports the failure.
     */
    public static final int PORT = 12345;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Format string with one %s, which serve fills with the upload result or an empty string. The
     * form has no action, so the browser posts the multipart body back to the same address that
     * served the page.
     */
    private static final String PAGE = "<html><head><meta charset=\"utf-8\"><title>WiFi传书</title></head><body>"
            + "<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"file\">"
            + "<input type=\"submit\" value=\"上传\"></form>%s</body></html>";

    @Bind(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @Bind(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Set only when the bind succeeds. The accept thread keeps its own reference; onDestroy closes
     * this one to stop that thread.
     */
    private ServerSocket mServerSocket;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WifiBookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("WiFi传书");
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // An empty or null address means there is no Wi-Fi address, so no server is started and
        // mServerSocket stays null.
        String ip = NetworkUtils.getWifiIp(this);
        if (TextUtils.isEmpty(ip)) {
            mTvWifiName.setText("未连接WiFi");
            mTvAddress.setText("请连接WiFi后再传书");
            return;
        }
        mTvWifiName.setText("当前WiFi：" + NetworkUtils.getWifiSsid(this));
        mTvAddress.setText("在电脑浏览器中打开 http://" + ip + ":" + PORT);
        try {
            // Binds PORT on all local addresses. The address text is already set, so a bind
            // failure overwrites it with the failure message.
            mServerSocket = new ServerSocket(PORT);
        } catch (IOException e) {
            mTvAddress.setText("传书服务启动失败");
            return;
        }
        // A final local for the lambda, so the thread does not read the field that onDestroy sets
        // to null.
        final ServerSocket server = mServerSocket;
        new Thread(() -> {
            // Closing the socket in onDestroy makes accept throw. The catch swallows that, and
            // this check then sees isClosed and ends the thread.
            while (!server.isClosed()) {
                // try-with-resources closes each socket after its answer, which matches the
                // Connection: close header that serve sends.
                try (Socket socket = server.accept()) {
                    serve(socket);
                } catch (IOException | RuntimeException | OutOfMemoryError ignored) {
                    // a body too large to hold drops its connection, not the app
                }
            }
        }, "wifi-book").start();
    }

    /**
     * Answers a GET with the upload page and a POST by saving the posted file, then the page again.
     */
    static void serve(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        // The head runs up to and including the blank line. The body bytes stay unread in the
        // stream for the POST branch.
        String head = readHead(in);
        String message = "";
        if (head.startsWith("POST")) {
            // A POST without Content-Length makes header return an empty string and parseInt
            // throw. The accept loop catches that, and the connection gets no reply.
            int length = Integer.parseInt(header(head, "Content-Length").trim());
            String contentType = header(head, "Content-Type");
            // Takes the text after boundary= and adds two dashes, the form the delimiter has
            // inside the body: a header ending in boundary=abc gives --abc.
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
            byte[] body = new byte[length];
            int read = 0;
            // A read can return fewer bytes than asked, so this loops until length bytes have
            // arrived. At end of stream it stops early and the rest of the array stays zero.
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) break;
                read += n;
            }
            String name = saveFile(body, boundary);
            // The name comes from the client, so it is HTML-encoded before it goes into the page.
            message = name == null ? "<p>上传失败</p>" : "<p>已上传：" + TextUtils.htmlEncode(name) + "</p>";
        }
        // Encoded before the header is written, so Content-Length counts bytes, not chars; the two
        // differ for the Chinese text.
        byte[] page = String.format(PAGE, message).getBytes(UTF8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: "
                + page.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF8));
        out.write(page);
        out.flush();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        // Reads one byte at a time, so nothing past the blank line is consumed. After each byte
        // the buffer is decoded again to test for CRLFCRLF. At end of stream it returns whatever
        // was read, which may be empty.
        while ((c = in.read()) >= 0) {
            head.write(c);
            if (head.toString("UTF-8").endsWith("\r\n\r\n")) break;
        }
        return head.toString("UTF-8");
    }

    private static String header(String head, String name) {
        // Matches the name without regard to case. It returns the rest of the line after the
        // colon, leading space included, and an empty string when the header is absent.
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith(name.toLowerCase() + ":")) {
                return line.substring(name.length() + 1);
            }
        }
        return "";
    }

    /**
     * Writes the first file part of the multipart body under Constants.bookDirPath; returns its
     * name, or null when the body holds none.
     */
    private static String saveFile(byte[] body, String boundary) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so every index found in text is also a
        // byte offset into body. That is why body is written using these indexes.
        String text = new String(body, "ISO-8859-1");
        int nameAt = text.indexOf("filename=\"");
        if (nameAt < 0) return null;
        int nameEnd = text.indexOf('"', nameAt + 10);
        // The filename chars are turned back into their raw bytes and decoded as UTF-8, so
        // non-ASCII names come out right. getName keeps only the last path segment: a/b.txt
        // becomes b.txt.
        String name = new File(new String(text.substring(nameAt + 10, nameEnd).getBytes("ISO-8859-1"), UTF8)).getName();
        // +4 skips the blank line that ends the part headers, so start is the first content byte.
        int start = text.indexOf("\r\n\r\n", nameEnd) + 4;
        // Content ends before the CRLF that precedes the next delimiter. A missing delimiter gives
        // -1, which the end < start check rejects.
        int end = text.indexOf("\r\n" + boundary, start);
        if (TextUtils.isEmpty(name) || end < start) return null;
        File dir = new File(Constants.bookDirPath);
        dir.mkdirs();
        // A file of the same name in the directory is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(body, start, end - start);
        }
        return name;
    }

    @Override
    protected void onDestroy() {
        // Null when there was no Wi-Fi address or the bind failed.
        if (mServerSocket != null) {
            try {
                mServerSocket.close();
            } catch (IOException ignored) {
            }
            mServerSocket = null;
        }
        super.onDestroy();
    }
}
