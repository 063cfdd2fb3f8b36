/*
 * Draws the settlement overlay: a strip with the civilian count at the top right, the civilian
 * panel when exactly one civilian is selected, a hotbar, and a stack of request messages. It owns
 * those child renderers and lists them through getSubHudRenderers, so the IHudRenderer defaults
 * forward hover and click checks to them. A removed request moves from the active list to a
 * dismissed list. A request matching a dismissed entry cannot be added again until
 * noLongerDismissed takes that entry out.
 */
package com.galtara.minesettlements.client.renderer.hud;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.hotbar.HotbarHudRenderer;
import com.galtara.minesettlements.client.renderer.hud.requests.DismissedRequestRenderer;
import com.galtara.minesettlements.client.renderer.hud.requests.ItemRequestRenderer;
import com.galtara.minesettlements.client.renderer.hud.requests.RequestsRenderer;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.settlement.client.ClientSettlement;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class SettlementHUD implements IHudRenderer {
   private Rectangle pos;
   private final CivilianInfoHud civilianInfoHud;
   private final HotbarHudRenderer hotbarHudRenderer;
   private final class_310 minecraft;
   private final List<RequestsRenderer> requestsRenderers = new ArrayList<>();
   /**
    * Entries here block re-adding an equal request; tick ticks them, but they are never drawn.
    */
   private final List<DismissedRequestRenderer> recentlyDismissed = new ArrayList<>();

   public SettlementHUD(class_310 minecraft) {
      this.minecraft = minecraft;
      this.civilianInfoHud = new CivilianInfoHud(minecraft);
      this.hotbarHudRenderer = new HotbarHudRenderer(minecraft);
   }

   public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
      int wWidth = this.minecraft.method_22683().method_4486();
      int wHeight = this.minecraft.method_22683().method_4502();
      // A window 480 wide gives a strip from x 400 to 480 and y 0 to 30, behind the civilian
      // count.
      this.pos = new Rectangle(0, wWidth - wWidth / 6, 30, wWidth);
      this.fill(matrixStack, this.pos, class_5253.class_5254.method_27764(155, 77, 40, 25));
      this.renderCivilianCount(matrixStack, wWidth, partialTicks);
      ClientSettlement clientSettlement = IClientManager.getClientManager(this.minecraft).getClientSettlement();
      // A null selection or more than one selected civilian skips the panel.
      if (clientSettlement.getSelectedCivilians() != null && clientSettlement.getSelectedCivilians().size() == 1) {
         this.civilianInfoHud.render(matrixStack, mouseX, mouseY, partialTicks, wWidth, wHeight, (Civilian)clientSettlement.getSelectedCivilians().get(0));
      }

      this.hotbarHudRenderer.render(matrixStack, mouseX, mouseY, partialTicks);

      for(int index = 0; index < this.requestsRenderers.size(); ++index) {
         RequestsRenderer requestsRenderer = this.requestsRenderers.get(index);
         // The index comes from the current list position, so removing a request shifts every
         // later request to a smaller index on the next frame.
         requestsRenderer.set(index);
         requestsRenderer.render(matrixStack, mouseX, mouseY, partialTicks);
      }

   }

   /**
    * Has no widgets of its own; presses reach only the child renderers.
    */
   public List<class_339> getWidgets() {
      return new ArrayList<>();
   }

   public Rectangle getPos() {
      return this.pos;
   }

   /**
    * Rebuilt on each call in the order civilian panel, hotbar, then requests, which is the order
    * in which hover and click checks visit them.
    */
   public List<IHudRenderer> getSubHudRenderers() {
      return (new ImmutableList.Builder()).add(this.civilianInfoHud).add(this.hotbarHudRenderer).addAll(this.requestsRenderers).build();
   }

   public HotbarHudRenderer getHotbarHudRenderer() {
      return this.hotbarHudRenderer;
   }

   public void addRequest(String message) {
      RequestsRenderer itemRequestRenderer = new RequestsRenderer(this.minecraft, message);
      // Both checks go through the equals of the renderer classes, so those classes decide what
      // counts as a duplicate; a duplicate is dropped silently.
      if (!this.requestsRenderers.contains(itemRequestRenderer) && !this.recentlyDismissed.contains(new DismissedRequestRenderer(itemRequestRenderer))) {
         this.requestsRenderers.add(itemRequestRenderer);
      }
   }

   /**
    * Same rules as the text-only version, with the item wrapped in a new stack.
    */
   public void addRequest(String message, class_1792 item) {
      ItemRequestRenderer itemRequestRenderer = new ItemRequestRenderer(this.minecraft, message, new class_1799(item));
      if (!this.requestsRenderers.contains(itemRequestRenderer) && !this.recentlyDismissed.contains(new DismissedRequestRenderer(itemRequestRenderer))) {
         this.requestsRenderers.add(itemRequestRenderer);
      }
   }

   /**
    * Recording the removed request as dismissed keeps an equal request from being added until
    * noLongerDismissed removes the entry.
    */
   public void removeRequest(RequestsRenderer requestsRenderer) {
      this.requestsRenderers.remove(requestsRenderer);
      this.recentlyDismissed.add(new DismissedRequestRenderer(requestsRenderer));
   }

   public void noLongerDismissed(DismissedRequestRenderer dismissedRequestRenderer) {
      this.recentlyDismissed.remove(dismissedRequestRenderer);
   }

   public void tick() {
      // Iterate over a copy, since ticking may remove entries from the list
      (new ArrayList<>(this.recentlyDismissed)).forEach(DismissedRequestRenderer::tick);
   }

   /**
    * Clears both lists, so requests that were dismissed earlier can be added again at once.
    */
   public void resetRequests() {
      this.requestsRenderers.clear();
      this.recentlyDismissed.clear();
   }

   private void renderCivilianCount(class_4587 matrixStack, int wWidth, float partialTicks) {
      // The item icon sits 32 left of the right edge and the count text 16 left of it, both inside
      // the strip drawn in render.
      this.minecraft.method_1480().method_27953(new class_1799(class_1802.field_8575), wWidth - 32, 5);
      this.minecraft.field_1772.method_1729(matrixStack, String.valueOf(IClientManager.getClientManager(this.minecraft).getClientSettlement().getCivilianCount()), wWidth - 16, 10.0F, 16777215);
   }
}
