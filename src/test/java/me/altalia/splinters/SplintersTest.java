/*
 * Drives the plug-in end to end by feeding console lines to StandInServer and comparing what it
 * prints, line by line. Before each test the plugins/Splinters folder is emptied, so config.yml
 * and whitelist.dat start absent. run builds one server per call from the given lines and returns
 * its output split into lines. savedConfig reads config.yml back after a run. The tests cover how
 * config values merge with the defaults, whether the whitelist lasts across runs, the sp, spadd
 * and spremove replies and permissions, and health lost when tools break.
 */
package me.altalia.splinters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.bukkit.ChatColor;
import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Each test runs the stand-in server in target/ with console lines, as a person would. */
public class SplintersTest {
    private static final File FOLDER = new File("plugins", "Splinters");
    private static final String YELLOW = ChatColor.YELLOW.toString();

    @Before
    public void freshFolder() throws Exception {
        // The folder is absent before the first run. Only the files directly inside it are
        // deleted, and the folder itself stays.
        if (FOLDER.isDirectory()) {
            for (File file : FOLDER.listFiles()) {
                Files.delete(file.toPath());
            }
        }
    }

    private static List<String> run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The last line gets no trailing newline, but the server's readLine still returns it.
        byte[] in = String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
        // Each call makes a new server, which enables the plug-in, reads lines until "stop" or end
        // of input, and then disables it. Two calls therefore behave like a restart.
        new StandInServer(new PrintStream(out, true, "UTF-8")).run(new ByteArrayInputStream(in));
        // \R matches any line break, so the platform's println separator doesn't matter.
        return Arrays.asList(out.toString("UTF-8").split("\\R"));
    }

    private static Map<String, Integer> savedConfig() throws Exception {
        try (FileInputStream in = new FileInputStream(new File(FOLDER, "config.yml"))) {
            // SnakeYAML keeps the file's key order in the map it returns, and the key-order
            // assertion below relies on that.
            return new Yaml().load(in);
        }
    }

    @Test
    public void enableWritesDefaultsAndKeepsTheOwnersValues() throws Exception {
        FOLDER.mkdirs();
        // The owner's value is on disk before enable, so getConfig loads it over the bundled
        // defaults.
        Files.write(new File(FOLDER, "config.yml").toPath(), "iron: 7\n".getBytes(StandardCharsets.UTF_8));
        // Iron costs 7 here, so health goes from 20.0 to 13.0. That proves the owner's value, not
        // the default, was used.
        List<String> out = run("Alex breaks IRON_AXE");
        Map<String, Integer> config = savedConfig();
        // Order comes from save, which writes the defaults first and then puts the values over
        // them. The existing iron key therefore keeps its place.
        assertEquals(Arrays.asList("wood", "stone", "iron", "gold", "diamond"), new ArrayList<String>(config.keySet()));
        assertEquals(7, (int) config.get("iron"));
        assertTrue(config.get("wood") > 0);
        assertTrue(out.contains("Alex health: 13.0"));
    }

    @Test
    public void whitelistSurvivesStopAndStart() throws Exception {
        // "stop" ends the first run, so "spadd Bob" is never read. The second run can only know
        // Alex from what the first run left in whitelist.dat.
        run("spadd Alex", "stop", "spadd Bob");
        assertTrue(new File(FOLDER, "whitelist.dat").isFile());
        assertEquals(Arrays.asList("[CONSOLE] " + YELLOW + "Alex, is on the whitelist.",
                "[CONSOLE] " + YELLOW + "Bob, is not on the whitelist."), run("sp Alex", "sp Bob"));
    }

    @Test
    public void spAloneRepliesOnlyToWhitelistedSenders() throws Exception {
        List<String> out = run("spadd Alex", "Alex /sp", "Bob /sp");
        assertEquals("[Alex] " + YELLOW + "You're in the whitelist.", out.get(1));
        assertEquals(2, out.size());
    }

    @Test
    public void spWithANameTellsAnyone() throws Exception {
        assertEquals(Arrays.asList("[CONSOLE] " + YELLOW + "Alex, has been added.",
                "[Bob] " + YELLOW + "Alex, is on the whitelist.",
                "[Bob] " + YELLOW + "Carl, is not on the whitelist."), run("spadd Alex", "Bob /sp Alex", "Bob /sp Carl"));
    }

    @Test
    public void spaddNeedsPermissionAndANewName() throws Exception {
        // Bob has no permissions, so onCommand returns false and the server sends the usage string
        // from plugin.yml. A bare spadd gets the plug-in's own message instead.
        assertEquals(Arrays.asList("[Bob] /spadd <player>",
                "[CONSOLE] " + YELLOW + "Alex, has been added.",
                "[CONSOLE] " + YELLOW + "Alex, is already on the whitelist.",
                "[CONSOLE] " + YELLOW + "Please enter a valid player name."),
                run("Bob /spadd Alex", "spadd Alex", "spadd Alex", "spadd"));
    }

    @Test
    public void spremoveNeedsPermissionAndAListedName() throws Exception {
        assertEquals(Arrays.asList("[CONSOLE] " + YELLOW + "Alex, isn't in the whitelist to begin with.",
                "[CONSOLE] " + YELLOW + "Alex, has been added.",
                "[Bob] /spremove <player>",
                "[CONSOLE] " + YELLOW + "Alex, has been removed.",
                "[CONSOLE] " + YELLOW + "Alex, is not on the whitelist.",
                "[CONSOLE] " + YELLOW + "Please enter the correct name."),
                run("spremove Alex", "spadd Alex", "Bob /spremove Alex", "spremove Alex", "sp Alex", "spremove"));
    }

    @Test
    public void brokenToolsSplinterByMaterialUnlessWhitelisted() throws Exception {
        // Insertion order keeps the tools in a fixed sequence. Each key serves as both the player
        // name and the material.
        Map<String, Callable<String>> tools = new LinkedHashMap<String, Callable<String>>();
        tools.put("WOOD_SWORD", Rand::randWoodSword);
        tools.put("WOOD_SPADE", Rand::randWoodSpade);
        tools.put("WOOD_PICKAXE", Rand::randWoodPick);
        tools.put("WOOD_AXE", Rand::randWoodAxe);
        tools.put("WOOD_HOE", Rand::randWoodHoe);
        tools.put("STONE_SWORD", Rand::randStoneSword);
        tools.put("STONE_SPADE", Rand::randStoneSpade);
        tools.put("STONE_PICKAXE", Rand::randStonePickaxe);
        tools.put("STONE_AXE", Rand::randStoneAxe);
        tools.put("STONE_HOE", Rand::randStoneHoe);
        tools.put("IRON_SWORD", Rand::randIronSword);
        tools.put("IRON_SPADE", Rand::randIronSpade);
        tools.put("IRON_PICKAXE", Rand::randIronPickaxe);
        tools.put("IRON_AXE", Rand::randIronAxe);
        tools.put("IRON_HOE", Rand::randIronHoe);
        tools.put("GOLD_SWORD", Rand::randGoldSword);
        tools.put("GOLD_SPADE", Rand::randGoldSpade);
        tools.put("GOLD_PICKAXE", Rand::randGoldPick);
        tools.put("GOLD_AXE", Rand::randGoldAxe);
        tools.put("GOLD_HOE", Rand::randGoldHoe);
        tools.put("DIAMOND_SWORD", Rand::randDiamondSword);
        tools.put("DIAMOND_SPADE", Rand::randDiamondSpade);
        tools.put("DIAMOND_PICKAXE", Rand::randDiamondPick);
        tools.put("DIAMOND_AXE", Rand::randDiamondAxe);
        tools.put("DIAMOND_HOE", Rand::randDiamondHoe);
        tools.put("FLINT_AND_STEEL", Rand::randFlintSteel);
        for (Map.Entry<String, Callable<String>> tool : tools.entrySet()) {
            String name = tool.getKey();
            List<String> out = run(name + " breaks " + name);
            Set<String> messages = new HashSet<String>();
            // Each callable is drawn 200 times to gather the full set of messages it can give. The
            // break message must be one of them.
            for (int i = 0; i < 200; i++) {
                messages.add("[" + name + "] " + tool.getValue().call());
            }
            // For example, "STONE_AXE" gives "stone". FLINT_AND_STEEL is expected to cost the
            // diamond amount.
            String material = name.startsWith("FLINT") ? "diamond" : name.substring(0, name.indexOf('_')).toLowerCase();
            assertEquals(5, messages.size());
            assertTrue(name, messages.contains(out.get(0)));
            // The cost is read from the saved config. With iron at 7 this line would read
            // "IRON_AXE health: 13.0".
            assertEquals(name + " health: " + (20.0 - savedConfig().get(material)), out.get(1));
        }
        // Alex's nick changes only his display name, yet he still takes no damage, so the
        // whitelist matches the login name. IRON_HELMET is not one of the tools, so Bob loses
        // nothing. Neither break prints a message.
        assertEquals(Arrays.asList("[CONSOLE] " + YELLOW + "Alex, has been added.", "Alex health: 20.0", "Bob health: 20.0"),
                run("spadd Alex", "Alex nick Ally", "Alex breaks IRON_SWORD", "Bob breaks IRON_HELMET"));
        // Five diamond-axe breaks in one run must end at exactly 0.0. Health stops at zero instead
        // of going negative, which the server's setHealth would refuse.
        List<String> lowHealth = run(Collections.nCopies(5, "Cat breaks DIAMOND_AXE").toArray(new String[0]));
        assertEquals("Cat health: 0.0", lowHealth.get(lowHealth.size() - 1));
    }
}
