/*
 * Stand-in for the AI chat-completions service (the real service can't be had here, and no served
 * package stands in for a language model): a plain HTTP server on this machine that answers
 * POST /v1/chat/completions in the chat-completions JSON shape. It checks the bearer key it was
 * given, and computes its reply from the request's messages:
 * - a summary request: the first sentences of the given mail, marked with the target language;
 * - a translate request: the given text, marked with the target language;
 * - a write request: a mail built from the key points, in the asked tone and length (and marked
 *   with the language when it is not English).
 * The reply is cut to the request's max_tokens words.
 */
package standin.chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatCompletionsServer {
    private static final Gson GSON = new Gson();

    private final int port;
    private final String apiKey;
    private final AtomicInteger requestCount = new AtomicInteger();
    private ServerSocket serverSocket;
    private Thread thread;

    /** A server for 127.0.0.1:port that answers only requests carrying "Bearer apiKey". */
    public ChatCompletionsServer(int port, String apiKey) {
        this.port = port;
        this.apiKey = apiKey;
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        thread = new Thread(this::serve, "chat-completions-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        if (serverSocket != null) serverSocket.close();
    }

    /** How many chat-completions requests have come in. */
    public int requestCount() {
        return requestCount.get();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            // Connections are served one at a time on this thread, and each is closed after a
            // single reply, so there is no keep-alive and no parallel handling as the real service
            // has.
            try (Socket socket = serverSocket.accept()) {
                handle(socket);
            } catch (IOException e) {
                // closed, or the client went away: take the next connection
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null) return;
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        // The body is read only by Content-Length, so a body sent chunked, without that header, is
        // not read here, though the real service accepts one.
        int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
        byte[] body = new byte[length];
        for (int read = 0, n; read < length && (n = in.read(body, read, length - read)) != -1; read += n) {
            // the body is read in full
        }

        String[] parts = requestLine.split(" ");
        OutputStream out = socket.getOutputStream();
        if (parts.length < 2 || !parts[0].equals("POST") || !parts[1].equals("/v1/chat/completions")) {
            respond(out, 404, error("Unknown path: " + requestLine));
        } else if (!("Bearer " + apiKey).equals(headers.get("authorization"))) {
            respond(out, 401, error("Incorrect API key provided."));
        } else {
            requestCount.incrementAndGet();
            JsonObject request = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            respond(out, 200, completion(request));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void respond(OutputStream out, int code, JsonObject json) throws IOException {
        byte[] body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: application/json\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        // The error object holds only a message. The real service also gives type, param and code.
        json.add("error", error);
        return json;
    }

    private JsonObject completion(JsonObject request) {
        String system = "";
        String user = "";
        for (JsonElement element : request.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            String content = message.get("content").getAsString();
            // Only the last system message and the last non-system message count, and an assistant
            // message also lands in user, so earlier turns are dropped, where the real service
            // reads the whole conversation.
            if ("system".equals(message.get("role").getAsString())) system = content;
            else user = content;
        }
        String reply = reply(system, user);
        if (request.has("max_tokens")) reply = cut(reply, request.get("max_tokens").getAsInt());

        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", reply);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        // The finish reason is always stop, even when cut has shortened the reply. The real
        // service gives length when max_tokens ends a reply.
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject json = new JsonObject();
        json.addProperty("id", "chatcmpl-" + requestCount.get());
        json.addProperty("object", "chat.completion");
        json.addProperty("created", System.currentTimeMillis() / 1000);
        json.addProperty("model", request.has("model") ? request.get("model").getAsString() : "");
        // No usage block with token counts is added, unlike the real service's response.
        json.add("choices", choices);
        return json;
    }

    static String reply(String system, String user) {
        Matcher summary = Pattern.compile("(?s):\\n(.*)\\n\\nTranslate the summary into: (.*)$").matcher(user);
        if (system.contains("summarizes") && summary.find()) {
            List<String> sentences = sentences(summary.group(1));
            String firstSentences = String.join(" ", sentences.subList(0, Math.min(2, sentences.size())));
            return mark(summary.group(2).trim(), firstSentences);
        }
        Matcher translate = Pattern.compile("(?s)^Translate the following text into (.*?):\\n(.*)$").matcher(user);
        if (system.contains("translates") && translate.find()) {
            return mark(translate.group(1).trim(), translate.group(2).trim());
        }
        return write(field(system, "Language"), field(system, "Tone"), field(system, "Length"), user);
    }

    /** A mail from the key points: a greeting and a closing by tone, more sentences when longer. */
    private static String write(String language, String tone, String length, String keyPoints) {
        String t = tone.toLowerCase(Locale.ROOT);
        boolean warm = t.contains("friendly") || t.contains("casual") || t.contains("grateful");
        StringBuilder mail = new StringBuilder(warm ? "Hi," : t.contains("formal") ? "Dear Sir or Madam," : "Hello,");
        mail.append("\n\n");
        if (t.contains("apologetic")) mail.append("I am sorry for any trouble caused. ");
        if (t.contains("grateful")) mail.append("Thank you very much for your help. ");
        List<String> points = new ArrayList<>();
        for (String point : keyPoints.split("[\\n;]+")) {
            if (!point.trim().isEmpty()) points.add(point.trim().replaceAll("[.!?]+$", ""));
        }
        for (String point : points) {
            mail.append(t.contains("persuasive") ? "I am confident that " : "I would like to let you know: ")
                    .append(point).append(". ");
        }
        String l = length.toLowerCase(Locale.ROOT);
        if (!l.startsWith("short")) {
            mail.append("\n\nPlease let me know if you have any questions about ")
                    .append(points.isEmpty() ? "this" : points.get(0)).append(".");
        }
        if (l.startsWith("long")) {
            mail.append(" I am happy to discuss ").append(points.size() > 1 ? "these " + points.size() + " points" : "it")
                    .append(" further at a time that suits you, and I look forward to hearing from you.");
        }
        mail.append("\n\n").append(warm ? "Cheers" : "Best regards").append(",");
        String text = mail.toString().trim();
        return language.isEmpty() || language.equalsIgnoreCase("English") ? text : mark(language, text);
    }

    private static String mark(String language, String text) {
        return "[" + language + "] " + text;
    }

    /** The value after "N. Name:" (or "N.Name:") in the writer's system prompt. */
    private static String field(String system, String name) {
        Matcher m = Pattern.compile("\\d\\.\\s*" + name + ":\\s*(.*)").matcher(system);
        return m.find() ? m.group(1).trim() : "";
    }

    private static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("[^.!?]+[.!?]*").matcher(text.trim());
        while (m.find()) {
            if (!m.group().trim().isEmpty()) out.add(m.group().trim());
        }
        return out;
    }

    private static String cut(String text, int maxWords) {
        String[] words = text.split(" ");
        if (words.length <= maxWords) return text;
        return String.join(" ", java.util.Arrays.copyOf(words, maxWords));
    }
}
