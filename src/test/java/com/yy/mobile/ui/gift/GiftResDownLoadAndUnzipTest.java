/*
 * Tests downloadAndUnzip using zips built in a temporary "source" folder and the temporary
 * "effects" folder set as the big-gift directory. Success must emit the entity once and leave the
 * files under effects/<gift type> without keeping the zip. Failure must emit an error and leave no
 * type folder. Downloads use file URIs, except the HTTP case, which uses a local server.
 */
package com.yy.mobile.ui.gift;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionlive.RoomTestBase;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GiftResDownLoadAndUnzipTest extends RoomTestBase {
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private File source, effects;

    @Before
    public void setEffectDir() throws IOException {
        source = temp.newFolder("source");
        effects = temp.newFolder("effects");
        BasicConfig.getInstance().setBigGiftEffectDir(effects.getPath());
    }

    /**
     * Arguments alternate entry name and text, so their number must be even. A name ending in "/"
     * with empty text adds a directory entry.
     */
    private File zip(String fileName, String... namesAndTexts) throws IOException {
        File file = new File(source, fileName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    private static Entity entity(int type, String url) {
        return new Entity(new Entity.Gift(type), new Entity.BigGiftInfo(url));
    }

    private static TestObserver<Entity> download(Entity entity) {
        return new GiftResDownLoadAndUnzip().downloadAndUnzip(entity).test();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), UTF_8);
    }

    @Test
    public void freshGiftIsDownloadedUnpackedAndEmitted() throws IOException {
        // The directory entry plus sub/b.txt checks that nested paths are recreated under
        // effects/7.
        Entity entity = entity(7, zip("gift.zip", "a.txt", "A", "sub/", "", "sub/b.txt", "B").toURI().toString());

        download(entity).assertResult(entity);

        assertEquals("A", read(new File(effects, "7/a.txt")));
        assertEquals("B", read(new File(effects, "7/sub/b.txt")));
        assertFalse(new File(effects, "gift.zip").exists());
        // With the source deleted, the second call still emits and the files stay, so a type
        // folder that is already unpacked needs no source.
        assertTrue(new File(source, "gift.zip").delete());
        download(entity).assertResult(entity);
        assertEquals("B", read(new File(effects, "7/sub/b.txt")));
    }

    @Test
    public void zipAndUnpackedDirAlreadyThereEmitWithoutDownload() throws IOException {
        // The zip and folder 7 already exist in effects while the source was never made, so
        // emitting proves no download was tried.
        assertTrue(new File(effects, "gift.zip").createNewFile());
        assertTrue(new File(effects, "7").mkdir());
        Entity entity = entity(7, new File(source, "gift.zip").toURI().toString());

        download(entity).assertValue(entity);
    }

    @Test
    public void brokenZipErrors() throws IOException {
        // The seeded Random makes the text the same on each run. An 80000-bit number in base 36 is
        // about 15,500 characters, so halving the zip cuts through the entry data.
        String text = new BigInteger(80000, new Random(1)).toString(36);
        byte[] bytes = Files.readAllBytes(zip("whole.zip", "a.bin", text).toPath());
        File broken = new File(source, "broken.zip");
        Files.write(broken.toPath(), Arrays.copyOf(bytes, bytes.length / 2));

        download(entity(7, broken.toURI().toString())).assertFailure(RuntimeException.class);

        assertFalse(new File(effects, "7").exists());
    }

    @Test
    public void entryEscapingTheDirWritesNothingOutsideAndRemovesTheDir() throws IOException {
        // "../x" resolves to effects/x, outside effects/7. The test expects an error, with neither
        // the escaped file nor folder 7 left behind.
        String url = zip("evil.zip", "a.txt", "A", "../x", "X").toURI().toString();

        download(entity(7, url)).assertFailure(RuntimeException.class);

        assertFalse(new File(effects, "x").exists());
        assertFalse(new File(effects, "7").exists());
    }

    @Test
    public void failedDownloadRemovesTheTypeDir() throws IOException {
        File otherTypeDir = new File(effects, "8");
        // Port 0 picks a free port. The handler counts requests, leaves a partial file in folder 8
        // and answers 404 with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] requests = {0};
        server.createContext("/", exchange -> {
            requests[0]++;
            otherTypeDir.mkdir();
            new File(otherTypeDir, "part").createNewFile();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gift.zip";
            download(entity(8, url)).assertFailure(IOException.class);
        } finally {
            server.stop(0);
        }
        // Exactly one request was made, and the folder holding the partial file is gone after the
        // IOException.
        assertEquals(1, requests[0]);
        assertFalse(otherTypeDir.exists());
    }
}
