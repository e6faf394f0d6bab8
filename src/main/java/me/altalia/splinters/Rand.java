/*
 * Picks a random breakage message for a tool, chosen by its material (wood, stone, iron, gold,
 * diamond) and its kind, plus one for flint and steel. Each public static method builds its own
 * five-element array of message strings and indexes it with randNum, which yields 0 through 4.
 * Each of the five messages therefore has about the same chance per call. The methods share no
 * fields, so they may be called in any order and from any number of callers.
 */
package me.altalia.splinters;

import java.util.Random;

/**
 * Holds only static methods and no fields, so callers use it as Rand.randWoodSword() and the like
 * without making an instance.
 */
public class Rand {

    /**
     * Returns a uniformly distributed index from 0 to 4 inclusive, which every message array in
     * this class relies on, because each array has exactly five entries.
     */
    private static int randNum () {
        // A new Random is created on every call, so nothing is carried between calls and each
        // result draws on a freshly seeded generator.
        Random generator = new Random();
        // The bound 5 is exclusive, so the possible results are 0, 1, 2, 3 and 4; an array with
        // fewer than five messages would throw ArrayIndexOutOfBoundsException for high draws, and
        // a sixth message would never be picked unless this bound were raised too.
        return generator.nextInt(5);
    }
	
	//Wood Tools
	
	public static String randWoodSword() {

        // Five messages fill indices 0 to 4, matching the range of randNum.
        String [] woodSwordArray = new String[]{
            "You’ve swung too hard, broke your sword, and got a splinter!",
            "Ouch! Your sword snapped in two and cut you!",
            "Think twice about swinging that hard.",
            "The sword slipped and blistered your hands!",
            "Your wooden sword had cracked, ouch!"
        };

        // For example, a draw of 2 returns "Think twice about swinging that hard.", and a draw of
        // 4 returns the cracked-sword message.
        return woodSwordArray[randNum()];
	}
	
	public static String randWoodPick()  {
		
		// The array is rebuilt on each call rather than stored in a field, so editing the text
		// here takes effect on the next call with no other change.
		String [] woodPickArray = new String[] {
				"Your wooden pickaxe broke and cut you! Luckily no rock fragments hit you.",
				"Ow! The head had broken off.",
				"Your pick became dull and cracked into large splinters!",
				"Your wooden pickaxe was defective! It broke into halves!",
				"You've been swinging too hard, your pickaxe is now broken.."
		};
		
		// A draw of 0 gives the message about no rock fragments hitting the player.
		return woodPickArray[randNum()];
	}
	
	public static String randWoodSpade() {
		
		String [] woodSpadeArray = new String[] {
				"You struck a tough root in the ground and snapped your spade!",
				"The spade's blade had broken, be careful!",
				"The wooden handle had snapped under the pressure!",
				"Your spade split down the middle!",
				"Termites got inside your spade unnoticed, it broke!"
		};
		
		// A draw of 4 gives the termite message.
		return woodSpadeArray[randNum()];
	}
	
	public static String randWoodAxe() {
		
		String [] woodAxeArray = new String[] {
				"Your wooden axe had shattered on impact, splinters spread everywhere!",
				"The head of the axe broke off and grazed your arm!",
				"Something you hit earlier caused the axe to split!",
				"Watch out! Your axe snapped back!",
				"Be careful, your axe broke into wooden fragments!"
		};
		
		// The same index range applies, so a draw of 3 returns "Watch out! Your axe snapped
		// back!".
		return woodAxeArray[randNum()];
	}
	
	public static String randWoodHoe() {
		
		String [] woodHoeArray = new String[] {
				"Pulling too hard on your hoe snapped the blade, landing you on your back.",
				"The termites got ahold of your hoe while it was in your inventory, it split in half!",
				"The blade of your hoe had broken off.",
				"Your hoe's handle cracked into two parts..",
				"The wood material degraded over time and broke your hoe.."
		};
		
		// A draw of 1 returns the second termite message, which is distinct from the spade's.
		return woodHoeArray[randNum()];
	}
	
	//Stone Tools
	
	public static String randStoneSword() {
		
		// Stone messages follow the same five-entry layout as the wood group, so any result of
		// randNum is valid here.
		String [] stoneSwordArray = new String[] {
				"The stone blade shattered!",
				"Your handle separated from the blade!",
				"Your sword crumbled to dust!",
				"The sword shattered into stone fragments!",
				"You broke your sword!"
		};
		
		// A draw of 2 returns "Your sword crumbled to dust!".
		return stoneSwordArray[randNum()];
	}
	
	public static String randStonePickaxe() {
		
		String [] stonePickaxeArray = new String[] {
				"You've swung too hard, shattering the head of your pickaxe!",
				"Your pickaxe crumbled under the immense mining..",
				"Take it easy, you broke your stone pick!",
				"Your stone pickaxe broke! Stone fragments are everywhere!",
				"Don't swing so hard, you chipped your pickaxe!"
		};
		
		return stonePickaxeArray[randNum()];
	}
	
	public static String randStoneAxe() {
		// Also exactly five entries; the count must stay at five to line up with randNum.
		String [] stoneAxeArray = new String[] {
				"Stone blades don't work too well, yours crumbled as you hacked away..",
				"Your stone axe shattered into pieces!",
				"The rock material crumbled away..",
				"You swung too hard, breaking your axe!",
				"The stone crumbled upon impact!"
		};
		
		// A draw of 0 returns the message about stone blades crumbling.
		return stoneAxeArray[randNum()];
	}
	
	public static String randStoneSpade() {
		
		String [] stoneSpadeArray = new String[] {
				"Stone for a spade is a poor choice, it shattered under the load you put on it!",
				"Your spade crumbled under the pressure!",
				"Your stone spade broke into cobble fragments right in your hands!",
				"Be careful! Your spade's head shattered off..",
				"The spade's handle cracked in half on you!"
		};
		
		// A draw of 3 returns the message about the spade's head shattering off.
		return stoneSpadeArray[randNum()];
	}
	
	public static String randStoneHoe() {
		
		// The last three messages here match the last three of the iron and gold hoe arrays word
		// for word, so each copy must be edited separately to change all three.
		String [] stoneHoeArray = new String[] {
				"You've been farming too much, your hoe crumbled after the continuous use!",
				"You cracked the hoe farming too much, it eventually splintered..",
				"The head of the hoe broke off, landing you on your back!",
				"The shaft of your hoe snapped in your hands, you've pulled on it too hard!",
				"Be careful next time, your hoe for some reason disconnected the head from the shaft..."
		};
		
		// A draw of 4 returns the head-and-shaft message shared with the iron and gold hoes.
		return stoneHoeArray[randNum()];
	}
	
	//Iron Tools
	
	public static String randIronSword() {
		
		// The iron group keeps the same five-message layout, so one call to randNum is enough to
		// choose among the entries.
		String [] ironSwordArray = new String[] {
				"The iron had a weak spot, cracking your sword!",
				"The vibrations shattered your sword!",
				"You've swung too hard, the vibrations hurt you and you lost your sword!",
				"Your sword failed on you, be careful!",
				"The sword broke into fragments."
		};
		
		// A draw of 1 returns "The vibrations shattered your sword!".
		return ironSwordArray[randNum()];
	}
	
	public static String randIronPickaxe() {
				
		String [] ironPickaxeArray = new String[] {
				"Your iron pick head bent!",
				"Your pickaxe has shattered into metal fragments!",
				"The vibrations from mining has cracked your pick and hurt your hands!",
				"Be careful, your pick broke and rock fragments hit you!",
				"The pick shaft broke in half from the overuse of it.."
		};
		
		// A draw of 4 returns the message about the shaft breaking from overuse.
		return ironPickaxeArray[randNum()];
	}

	public static String randIronAxe() {
		
		String [] ironAxeArray = new String[] {
				"Some splinters got in your eyes, you dropped and lost your axe!",
				"Be careful! You've swung too hard and missed, breaking your axe..",
				"You became fatigued and sloppy with your axe work, bending the blade!",
				"Your blade became dull and caused the axe to snap!",
				"The axe head flung off, knocking you off balance!"
		};
		
		// A draw of 2 returns the message about bending the blade from fatigue.
		return ironAxeArray[randNum()];
	}
	
	public static String randIronSpade() {
		
		// The blank line before the closing brace adds no element, so this array still has exactly
		// five entries.
		String [] ironSpadeArray = new String[] {
			"Your spade bent under the heavy load...",
			"Your spade's blade became loose and slid off when you tried to remove it from the ground!",
			"Iron isn't always the strongest material, it cracked from the pressure!",
			"The shaft of your iron spade shattered into hundreds of splinters!",
			"The spade's blade bent when you pushed too hard!"
				
		};
		
		// A draw of 1 returns the message about the blade sliding off.
		return ironSpadeArray[randNum()];
	}
	
	public static String randIronHoe() {
		
		// Only the first two messages are specific to iron; indices 2 to 4 repeat the stone and
		// gold hoe texts.
		String [] ironHoeArray = new String[] {
			"You've been farming too much, your hoe bent after the continuous use!",
			"You softened up the iron after farming too much, it bent then eventually cracked..",
			"The head of the hoe broke off, landing you on your back!",
			"The shaft of your hoe snapped in your hands, you've pulled on it too hard!",
			"Be careful next time, your hoe for some reason disconnected the head from the shaft..."
				
		};
		
		// A draw of 0 or 1 gives an iron-specific message, and 2 to 4 give the shared ones.
		return ironHoeArray[randNum()];
	}
	
	//Gold Tools
	
	public static String randGoldSword() {
		
		// The gold group uses the same five-entry arrays, written as new String [] with a space,
		// which has the same meaning.
		String [] goldSwordArray = new String [] {
				"Your soft sword broke under the power of your swings!",
				"Be careful swinging so hard, your sword bent!",
				"The gold in your sword was too soft and broke your sword.",
				"Your sword chipped, eventually breaking in half!",
				"Your great gold sword broke!"
		};
		
		// A draw of 4 returns "Your great gold sword broke!".
		return goldSwordArray[randNum()];
	}
	
	public static String randGoldPick() {
		
		String [] goldPickArray = new String [] {
				"Mining with the softest metal was a poor idea, your pick bent when you swung down!",
				"Be careful, your pick head bent off and flung off some rock fragments!",
				"Your pick shattered into gold fragments under the force of your swing!",
				"Swinging too hard caused your soft golden pick to break!",
				"Hey! You've been sloppy with your mining and missed, breaking your pick!"
		};
		
		// A draw of 0 returns the message about mining with the softest metal.
		return goldPickArray[randNum()];
	}
	
	public static String randGoldAxe() {
		
		String [] goldAxeArray = new String [] {
				"Don't swing so hard, you broke the head off your axe!",
				"Even though wood is soft, so is your axe and it bent after continuous use!",
				"The soft metal in your axe cracked and detached the head from your axe!",
				"Your axe's shaft shattered from a crack in the wood!",
				"Something happened, your axe just crumbled into dust!"
		};
		
		// A draw of 3 returns the message about the shaft shattering from a crack in the wood.
		return goldAxeArray[randNum()];
	}
	
	public static String randGoldSpade() {
		
		// Five entries, with a trailing blank line that adds no element.
		String [] goldSpadeArray = new String [] {
			"Digging too far down caused you to strike something that damaged your spade!",
			"Your spade's blade bent from too much weight on it!",
			"The handle of your spade started to crack and snapped under the heavy load!",
			"You should have been more aware of that crack down the middle of your spade, it split cleanly down the middle!",
			"Watch out next time! You can only use your spade so much before it breaks!"
				
		};
		
		// A draw of 4 returns the message about a spade being usable only so much.
		return goldSpadeArray[randNum()];
	}
	
	public static String randGoldHoe() {
		
		// Only the first two messages are specific to gold; indices 2 to 4 repeat the stone and
		// iron hoe texts.
		String [] goldHoeArray = new String [] {
			"You've been farming too much, your hoe bent after the continuous use!",
			"You softened up the gold after farming too much, it bent then eventually cracked..",
			"The head of the hoe broke off, landing you on your back!",
			"The shaft of your hoe snapped in your hands, you've pulled on it too hard!",
			"Be careful next time, your hoe for some reason disconnected the head from the shaft..."
				
		};
		
		// A draw of 1 returns the message about softening the gold.
		return goldHoeArray[randNum()];
	}
	
	//Diamond Tools
	
	public static String randDiamondSword() {
		
		// The diamond arrays also hold exactly five messages each.
		String [] diamondSwordArray = new String [] {
				"Ouch, your sword broke into diamond fragments!",
				"You've swung too hard, a sword of diamond isn't that strong!",
				"Your diamond sword shattered into two!",
				"Some diamonds chipped off your sword, some hit you!",
				"Your diamond sword broke!"
		};
		
		// A draw of 2 returns "Your diamond sword shattered into two!".
		return diamondSwordArray[randNum()];
	}
	
	public static String randDiamondPick() {
		
		String [] diamondPickArray = new String [] {
				"Some diamond fragments hit you as your pick breaks!",
				"Your pick crumbled to tiny diamond fragments!",
				"You missed and cracked the shaft to your diamond pick!",
				"You've swung too hard, your pick shattered and some pieces hit you!",
				"Hey! Your pick shattered from overuse!"
		};
		
		// A draw of 4 returns "Hey! Your pick shattered from overuse!".
		return diamondPickArray[randNum()];
	}
	
	public static String randDiamondAxe() {
		
		String [] diamondAxeArray = new String [] {
				"You struck something hard in the material, your axe is already dull and shattered on impact!",
				"Be careful, your axe had broken because you swung too hard, it may be sharp but not invincible!",
				"Your axe head slid off the shaft! You've been knocked off balance!",
				"Your axe shattered into fragments of diamonds!",
				"Watch out, your blade had cracked in half!"
		};
		
		// A draw of 0 returns the longest axe message, about striking something hard.
		return diamondAxeArray[randNum()];
	}
	
	public static String randDiamondSpade() {
		
		String [] diamondSpadeArray = new String [] {
				"You hit something really hard with your spade, it sent vibrations up to your hands and shattered into diamonds!",
				"Something isn't right, your spade may have been defective? It's now a pile of dust..",
				"Be careful! You tried to pick up too much with your spade, it cleanly snapped in half!",
				"Your spade broke into a hundred diamond fragments!",
				"Your diamond spade broke right in your hands!"
		};
		
		// A draw of 3 returns the message about a hundred diamond fragments.
		return diamondSpadeArray[randNum()];
	}
	
	public static String randDiamondHoe() {
		
		String [] diamondHoeArray = new String [] {
				"Diamonds weren't meant for digging, the hoe crumbled in your hands!",
				"Your diamond hoe cracked down it's seams, eventually degrading to nothing in your hands..",
				"You've farmed enough, the hoe gave way in your hands!",
				"Watch out! Your hoe's head just snapped off when you pulled too hard!",
				"You've used the hoe too much and it cracked right down the middle on you.."
		};
		
		// A draw of 2 returns "You've farmed enough, the hoe gave way in your hands!".
		return diamondHoeArray[randNum()];
	}
	
	//Random Tools
	
	public static String randFlintSteel() {
		
		// Five messages here too, so this method needs no separate index logic for its own tool.
		String [] flintSteelArray = new String [] {
				"You broke the flint and steel in half, burning yourself!",
				"Your flint snapped in your hands!",
				"The flint and steel burned to dust in your hands...",
				"Be careful, the steel snapped in half!",
				"Be careful, the flint snapped in half!"
		};
		
		// A draw of 3 returns the steel message and 4 returns the flint one; the two differ only
		// in which part snapped.
		return flintSteelArray[randNum()];
	}
	
}
