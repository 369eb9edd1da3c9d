/*
 * Each test enables the plug-in on a new server over an empty temporary folder, so config.yml
 * starts as the defaults the plug-in writes on enable. Every message sent to players and the
 * console is printed to System.out, which the tests swap for an in-memory buffer, and run returns
 * what a batch of input lines printed. The config helpers read and rewrite that same file between
 * commands, and some tests expect a command to see an edit made on disk.
 */
package Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Main.Manager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/**
 * Runs /staff on the stand-in server as its start does: the plug-in loaded from target/classes,
 * players set up and commands typed as input lines, what they are sent read from standard output.
 */
public class StaffCMDTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so restoreConsole can put System.out back; otherwise later test classes would print
     * into this buffer.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // UTF-8 with autoflush, matching the decoding in run, so the § colour codes compare as
        // written.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // target/classes must already hold the compiled plug-in and its plugin.yml; the Server
        // constructor enables the plug-in, which writes the default config.yml.
        server = new Server(new File("target/classes"), folder.getRoot());
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    private String run(String... lines) throws Exception {
        // Cleared first so each call returns only what its own lines printed.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString("UTF-8");
    }

    // Staff Alice (online, Admin), Bob (not online) and Carol (online, vanished); Alice runs the command.
    private String runWithStaff(String command) throws Exception {
        // Overwrites the defaults written on enable, so the list holds exactly these three names.
        writeConfig("Staff-Members:\n- Alice\n- Bob\n- Carol\n");
        // Bob never joins, and Carol joins but is vanished, so only Alice counts as visible.
        return run("join Alice", "group Alice Admin", "join Carol", "vanish Carol", "Alice " + command);
    }

    private File configFile() {
        return new File(folder.getRoot(), "plugins/Staff/config.yml");
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    private void writeConfig(String text) throws Exception {
        Files.write(configFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void enableWritesDefaultsButKeepsAnEmptyList() throws Exception {
        assertTrue(config().startsWith("# \n#  \n#  STAFF PLUGIN BY JDOE v1.0 \n"));
        assertTrue(config().endsWith("Staff-Members:\n- Example1\n- Example2\n"));

        // Calling start() again enables a second plug-in on the same folder, as a restart would;
        // the explicitly empty list must survive rather than be refilled with the examples.
        writeConfig("Staff-Members: []\n");
        start();
        assertTrue(config().endsWith("Staff-Members: []\n"));
    }

    @Test
    public void helpShowsAdminLinesToOpsOnly() throws Exception {
        // Bob is not op, so hasPermission is false and only the plain help lines are sent.
        String help = run("join Bob", "Bob /staff");
        assertTrue(help.contains("Bob:  §3» §b/Staff Gui"));
        assertFalse(help.contains("Admin Help"));

        // The same Bob, now op, passes the admin check.
        String adminHelp = run("op Bob", "Bob /staff");
        assertTrue(adminHelp.contains("Bob:  §4» §c/Staff Add <Player>"));
        assertTrue(adminHelp.contains("Bob:  §4» §c/Staff Remove <Player>"));
    }

    @Test
    public void allListsEveryMemberWithRankAndStatus() throws Exception {
        String all = runWithStaff("/staff all");
        assertTrue(all.contains("§7This server has §n3§7 staff members."));
        assertTrue(all.contains("» §bAlice §8(§7Admin§8) §8(§a§aOnline§8)"));
        // Carol is online but vanished, and she is shown Offline with an unknown rank, exactly
        // like Bob, who never joined.
        assertTrue(all.contains("» §bBob §8(§7§7Unknown§8) §8(§a§cOffline§8)"));
        assertTrue(all.contains("» §bCarol §8(§7§7Unknown§8) §8(§a§cOffline§8)"));
        // The console holds every permission and is not a player; it gets the same count.
        assertTrue(run("console /staff all").contains("console: §7This server has §n3§7 staff members."));
    }

    @Test
    public void onlineCountsAndListsVisibleMembersOnly() throws Exception {
        String online = runWithStaff("/staff online");
        assertTrue(online.contains("§7There are currently §n1§7 Staff members online."));
        assertTrue(online.contains("» §bAlice §8(§7Admin§8)"));
        assertFalse(online.contains("Bob") || online.contains("Carol"));
    }

    @Test
    public void guiOpensASkullPerMemberInListOrder() throws Exception {
        assertTrue(runWithStaff("/staff gui").contains("Alice opens §4Staff Members with 9 slots\n"
                + "Alice sees in slot 0: §6Staff, skull of Alice, lore [§7IGN §8§l» §cAlice, §7Rank §8§l» §cAdmin,  , §aOnline]\n"
                + "Alice sees in slot 1: §6Staff, skull of Bob, lore [§7IGN §8§l» §cBob, §7Rank §8§l» §c§7Unknown,  , §cOffline]\n"
                + "Alice sees in slot 2: §6Staff, skull of Carol, lore [§7IGN §8§l» §cCarol, §7Rank §8§l» §c§7Unknown,  , §cOffline]\n"));
        // assertEquals, so the refusal must be the only line printed.
        assertEquals("console: §cOnly players can open the gui!\n", run("console /staff gui"));

        // 28 entries is one more than the largest inventory; the GUI must stop at slot 26, since
        // Chest throws on slot 27, and still report success.
        writeConfig("Staff-Members: [" + String.join(", ", Collections.nCopies(28, "Zed")) + "]\n");
        String gui = run("Alice /staff gui");
        assertTrue(gui.contains("with 27 slots") && gui.contains("slot 26") && gui.contains("successfully loaded"));
    }

    @Test
    public void addIsForAdminsAndWritesTheNameLast() throws Exception {
        // Starting from the defaults written on enable, Dave is appended after Example1 and
        // Example2.
        run("join Alice", "op Alice", "Alice /staff add Dave");
        assertTrue(config().endsWith("- Example2\n- Dave\n"));

        String before = config();
        assertEquals("Alice: §cUsage: /Staff Add <Player>\n", run("Alice /staff add"));
        // Bob is not op; after this refusal and the usage error above, the file must be unchanged.
        assertTrue(run("join Bob", "Bob /staff add Eve").contains("Bob: §cNo permissions"));
        assertEquals(before, config());
    }

    @Test
    public void removeTakesTheNameOut() throws Exception {
        run("join Alice", "op Alice", "Alice /staff remove Example1");
        assertTrue(config().endsWith("Staff-Members:\n- Example2\n"));
        assertEquals("Alice: §cUsage: /Staff Remove <Player>\n", run("Alice /staff remove"));
    }

    @Test
    public void invSizeRoundsUpToRowsOfNineUpTo27() {
        for (int size : new int[] {0, 9, 10, 18, 19, 30}) {
            // 0 gives 9, 10 gives 18, 19 gives 27, and 30 is capped at 27.
            assertEquals(size <= 9 ? 9 : size <= 18 ? 18 : 27, Manager.invSize(Collections.nCopies(size, "x")));
        }
    }

    @Test
    public void rankIsTheFirstListedGroupElseUnknown() throws Exception {
        writeConfig("Staff-Members:\n- Alice\n- Bob\n");
        // Alice is in Admin and Owner yet shows Owner, so the plug-in's own order of ranks
        // decides, not the order groups were given; Builder is not a rank it looks for.
        String online = run("join Alice", "group Alice Admin", "group Alice Owner", "join Bob", "group Bob Builder",
                "Alice /staff online");
        assertTrue(online.contains("» §bAlice §8(§7Owner§8)"));
        assertTrue(online.contains("» §bBob §8(§7Unknown§8)"));
    }

    @Test
    public void configEditedOnDiskShowsWithoutRestart() throws Exception {
        assertTrue(run("join Alice", "Alice /staff all").contains("§n2§7 staff members"));
        // Written with no reload command; the next /staff all must already show Zed.
        writeConfig("Staff-Members:\n- Zed\n");
        String all = run("Alice /staff all");
        assertTrue(all.contains("§n1§7 staff members") && all.contains("» §bZed "));
    }
}
