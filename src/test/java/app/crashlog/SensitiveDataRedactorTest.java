package app.crashlog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SensitiveDataRedactorTest {
    /** Job: a log line loses tokens, credential values and the user folder name, keeping the rest. */
    @Test
    public void redactsTokensCredentialsAndUserFolder() {
        // Token characters including . _ / + = go in full. Lower-case "bearer" comes out as
        // "Bearer". Key names keep their case and spacing. Only the folder right after
        // /storage/emulated/0/ is replaced.
        String in = "GET x bearer sk-AB.c_9/+= ok; api-key = s3cr3t, PASSWORD:pw1 file=/storage/emulated/0/Alice/pics/a.png";
        assertEquals("GET x Bearer [已过滤] ok; api-key = [已过滤], PASSWORD:[已过滤] file=/storage/emulated/0/[用户目录]/pics/a.png",
                SensitiveDataRedactor.redact(in));
    }

    @Test
    public void leavesPlainTextAndCutsAt64K() {
        // Words containing "token" or "secret" without a credential value stay as they are.
        assertEquals("token count=3 secretary", SensitiveDataRedactor.redact("token count=3 secretary"));
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 70000; i++) {
            big.append('x');
        }
        // 70000 characters are cut to 65536.
        assertEquals(65536, SensitiveDataRedactor.redact(big.toString()).length());
    }
}
