// Stand-in for the Bukkit/Spigot 1.8 API of a Minecraft server, not the server: only what MagicBows calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;

	/** Runs the task delay ticks from now, then every period ticks; returns its id. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + delay, period));
		return tasks.size();
	}

	/** One server tick: each task due now runs. Not part of the API. */
	public void tick() {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.next <= currentTick) {
				task.next = currentTick + task.period;
				task.runnable.run();
			}
		}
		currentTick++;
	}
}
