// Stand-in for Bukkit's event of a right-click on an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public record PlayerInteractEntityEvent(Player getPlayer, Entity getRightClicked) {
}
