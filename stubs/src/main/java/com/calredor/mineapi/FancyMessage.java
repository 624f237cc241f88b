package com.calredor.mineapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Stand-in for MineAPI's fancy message (not the real one): parts of text, each with its colour,
 * hover text and suggested command, sent as JSON chat text in the format that /tellraw takes.
 */
public class FancyMessage {
	
	private final JsonArray parts = new JsonArray();
	private JsonObject part;
	
	public FancyMessage(String text) {
		then(text);
	}
	
	public FancyMessage then(String text) {
		part = new JsonObject();
		part.addProperty("text", text);
		parts.add(part);
		return this;
	}
	
	public FancyMessage color(ChatColor color) {
		part.addProperty("color", color.name().toLowerCase());
		return this;
	}
	
	public FancyMessage addHoverMessage(String text) {
		part.add("hoverEvent", event("show_text", text));
		return this;
	}
	
	public FancyMessage suggestCommand(String command) {
		part.add("clickEvent", event("suggest_command", command));
		return this;
	}
	
	private static JsonObject event(String action, String value) {
		JsonObject event = new JsonObject();
		event.addProperty("action", action);
		event.addProperty("value", value);
		return event;
	}
	
	public void send(Player player) {
		JsonObject message = new JsonObject();
		message.addProperty("text", "");
		message.add("extra", parts);
		player.receive("json", message.toString());
	}
	
}
