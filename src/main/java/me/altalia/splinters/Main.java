/*
 * Punishes a player whose tool breaks by sending a chat message and lowering their health by a
 * configured amount for the tool's material, unless their name is in a whitelist. On enable, the
 * plugin registers itself as the event listener, writes the default config, starts Metrics and
 * then replaces the whitelist with the map read from a serialized file. Commands query, add and
 * remove names while the server runs. The map is written back to the same file only on disable.
 * Every membership check tests whether the name maps to a non-null value.
 */
package me.altalia.splinters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {
	
	/**
	 * Keys are compared exactly and case-sensitively, as typed in command arguments or returned by
	 * getName(). This empty map stays in use if the load in onEnable throws.
	 */
	HashMap<String, Boolean> whitelist = new HashMap<String, Boolean>();
	
	// Bukkit Methods
	@Override
	public void onEnable() {
        PluginManager pm = getServer().getPluginManager();
        
        // Registering this plugin as its own listener is what routes PlayerItemBreakEvent to
        // giveSplinter.
        pm.registerEvents(this, this);
        
        // Bukkit copies the bundled default values into the live config, and saveConfig then
        // writes them to disk, so keys such as wood exist on first run.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
        
        try {
            // A Metrics failure is only printed, so the rest of startup still runs.
            Metrics metrics = new Metrics(this);
            metrics.start();
        } 
        catch (IOException e1) {
            e1.printStackTrace();
        }
        
        try {
			// On first run the file does not exist, so the FileNotFoundException is caught and the
			// whitelist starts empty. A file holding anything other than a HashMap fails the cast
			// here and is caught the same way.
			whitelist = (HashMap<String, Boolean>) SLAPI.load("plugins" + File.separator + "Splinters" + File.separator + "whitelist.dat");
        }
		catch (Exception e) {
			e.printStackTrace();
		}
     }
	
	@Override
    public void onDisable() {
        
		try {
			// Changes from spadd and spremove reach disk only here, so they survive a restart only
			// if onDisable runs.
			SLAPI.save(whitelist, "plugins" + File.separator + "Splinters" + File.separator + "whitelist.dat");
        }
		catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	
	// Serialization/Deserialization
	
	
	public static class SLAPI {

	    /**
	     * Uses Java object serialization and overwrites any existing file at the path.
	     */
	    public static void save(Object obj, String path) throws Exception {
	        try (FileOutputStream fos = new FileOutputStream(path); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
	            oos.writeObject(obj);
	            oos.flush();
	            oos.close();
	        }
	    }

	    /**
	     * Returns only the first object in the file and leaves casting to the caller.
	     */
	    public static Object load(String path) throws Exception {
	        try (FileInputStream fis = new FileInputStream(path); ObjectInputStream ois = new ObjectInputStream(fis)) {
	            Object result = ois.readObject();
	            ois.close();
	            return result;
	        }
	    }

	}
	
	
    // Commands
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// This method applies no permission check for sp. With no arguments, it replies only when
		// the sender is listed and otherwise stays silent. With arguments, it reports on args[0]
		// and ignores the rest. Both branches return true, so Bukkit shows no usage text.
		if(cmd.getName().equalsIgnoreCase("sp")) {
			if(args.length == 0) {
				if(whitelist.containsKey(sender.getName())) {
					sender.sendMessage(ChatColor.YELLOW + "You're in the whitelist.");
					return true;
				} else {
					return true;
				}
			} else if(args.length != 0) {
				String targetName = args[0];
				if(whitelist.get(targetName) != null) {
					sender.sendMessage(ChatColor.YELLOW + targetName + ", is on the whitelist.");
					return true;
				} else {
					sender.sendMessage(ChatColor.YELLOW + targetName + ", is not on the whitelist.");
					return true;
				}
			}
		}
		// Without sp.*, spadd and spremove fall through to return false.
		if(sender.hasPermission("sp.*")) {
			if (cmd.getName().equalsIgnoreCase("spadd")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.YELLOW + "Please enter a valid player name.");
					return true;
				} else if (args.length != 0) {
					String targetName = args[0];
					// New names are stored with the value true. A name that is already present is
					// reported and left unchanged.
					if(whitelist.get(targetName) == null) {
						whitelist.put(targetName, true);
						sender.sendMessage(ChatColor.YELLOW + targetName + ", has been added.");
						return true;
					} else {
						sender.sendMessage(ChatColor.YELLOW + targetName + ", is already on the whitelist.");
						return true;
					}
				} 
			}
			if (cmd.getName().equalsIgnoreCase("spremove")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.YELLOW + "Please enter the correct name.");
					return true;
				} else if (args.length != 0) {
					String targetName = args[0];
					// Removing an absent name is reported rather than treated as an error.
					if(whitelist.get(targetName) != null) {
						whitelist.remove(targetName);
						sender.sendMessage(ChatColor.YELLOW + targetName + ", has been removed.");
						return true;
					} else {
						sender.sendMessage(ChatColor.YELLOW + targetName + ", isn't in the whitelist to begin with.");
						return true;
					}
				}
			}
		}
		// Returning false makes Bukkit show the command's usage message.
		return false;
    }
	
	
	// Damages the player by the configured amount for the broken tool's material
	@EventHandler
	public void giveSplinter(PlayerItemBreakEvent event) {
		// Variables:
		Player p = event.getPlayer();
		// Whitelist entries are matched against the account name, as /spadd and /sp store and read them.
		String pName = p.getName();
		
		// getInt returns 0 for a missing key, which makes that material deal no damage.
		int configWood = this.getConfig().getInt("wood");
		int configStone = this.getConfig().getInt("stone");
		int configIron = this.getConfig().getInt("iron");
		int configGold = this.getConfig().getInt("gold");
		int configDiamond = this.getConfig().getInt("diamond");
		
		double health = p.getHealth();
		
		// Each value is the health left after that material's damage, never below 0. For example,
		// health 20 with wood set to 3 gives 17. All five are computed on every break, before the
		// whitelist check.
		double wood = Math.max(0, health - configWood);
		double stone = Math.max(0, health - configStone);
		double iron = Math.max(0, health - configIron);
		double gold = Math.max(0, health - configGold);
		double diamond = Math.max(0, health - configDiamond);
		
		// Checks the plugins whitelist
		if(whitelist.get(pName) == null) {
		
			// The material decides both which message is sent and which of the precomputed health
			// values is applied. A value of 0 kills the player.
			switch (event.getBrokenItem().getType()) {
			case IRON_SPADE:
				p.sendMessage(Rand.randIronSpade());
				p.setHealth(iron);
				break;
			case IRON_PICKAXE:
				p.sendMessage(Rand.randIronPickaxe());
				p.setHealth(iron);
				break;
			case IRON_AXE:
				p.sendMessage(Rand.randIronAxe());
				p.setHealth(iron);
				break;
			// Flint and steel uses the diamond amount.
			case FLINT_AND_STEEL:
				p.sendMessage(Rand.randFlintSteel());
				p.setHealth(diamond);
				break;
			case IRON_SWORD:
				p.sendMessage(Rand.randIronSword());
				p.setHealth(iron);
				break;
			case WOOD_SWORD:
				p.sendMessage(Rand.randWoodSword());
				p.setHealth(wood);
				break;
			case WOOD_SPADE:
				p.sendMessage(Rand.randWoodSpade());
				p.setHealth(wood);
				break;
			case WOOD_PICKAXE:
				p.sendMessage(Rand.randWoodPick());
				p.setHealth(wood);
				break;
			case WOOD_AXE:
				p.sendMessage(Rand.randWoodAxe());
				p.setHealth(wood);
				break;
			case STONE_SWORD:
				p.sendMessage(Rand.randStoneSword());
				p.setHealth(stone);
				break;
			case STONE_SPADE:
				p.sendMessage(Rand.randStoneSpade());
				p.setHealth(stone);
				break;
			case STONE_PICKAXE:
				p.sendMessage(Rand.randStonePickaxe());
				p.setHealth(stone);
				break;
			case STONE_AXE:
				p.sendMessage(Rand.randStoneAxe());
				p.setHealth(stone);
				break;
			case DIAMOND_SWORD:
				p.sendMessage(Rand.randDiamondSword());
				p.setHealth(diamond);
				break;
			case DIAMOND_SPADE:
				p.sendMessage(Rand.randDiamondSpade());
				p.setHealth(diamond);
				break;
			case DIAMOND_PICKAXE:
				p.sendMessage(Rand.randDiamondPick());
				p.setHealth(diamond);
				break;
			case DIAMOND_AXE:
				p.sendMessage(Rand.randDiamondAxe());
				p.setHealth(diamond);
				break;
			case GOLD_SWORD:
				p.sendMessage(Rand.randGoldSword());
				p.setHealth(gold);
				break;
			case GOLD_SPADE:
				p.sendMessage(Rand.randGoldSpade());
				p.setHealth(gold);
				break;
			case GOLD_PICKAXE:
				p.sendMessage(Rand.randGoldPick());
				p.setHealth(gold);
				break;
			case GOLD_AXE:
				p.sendMessage(Rand.randGoldAxe());
				p.setHealth(gold);
				break;
			case WOOD_HOE:
				p.sendMessage(Rand.randWoodHoe());
				p.setHealth(wood);
				break;
			case STONE_HOE:
				p.sendMessage(Rand.randStoneHoe());
				p.setHealth(stone);
				break;
			case IRON_HOE:
				p.sendMessage(Rand.randIronHoe());
				p.setHealth(iron);
				break;
			case DIAMOND_HOE:
				p.sendMessage(Rand.randDiamondHoe());
				p.setHealth(diamond);
				break;
			case GOLD_HOE:
				p.sendMessage(Rand.randGoldHoe());
				p.setHealth(gold);
				break;
			// Other broken items, such as shears or bows, cause no message and no health change.
			default:
				break;
			}
		}
	}
}
