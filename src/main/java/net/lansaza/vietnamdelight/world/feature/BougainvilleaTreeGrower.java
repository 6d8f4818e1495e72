/*
 * Grows a bougainvillea plant from a sapling position by writing trunk blocks and leaf blocks into
 * the level, in one of three shapes. grow picks one leaf block for the whole plant. It then uses
 * the climbing shape when findWallDirection finds a support near the sapling, and otherwise a tall
 * or a small free-standing tree. Each shape records every trunk it places in an ordered list, and
 * the subset meant to carry leaves in a set. Both collections are read only by
 * finalizeTrunkConnections, which runs after all blocks are down. Each shape ends by trying to
 * place a BOUGAINVILLEA block near the origin.
 */
package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lansaza.vietnamdelight.block.BougainvilleaSaplingBlock;
import net.lansaza.vietnamdelight.block.BougainvilleaTrunkBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Has no fields: every growth carries its own trunk list and leafy set through parameters, so
 * separate grow calls share no state through this class.
 */
public class BougainvilleaTreeGrower {
   /**
    * Every branch returns the result of a grow method, and all three return true, so the result is
    * true even when placements were skipped for lack of space.
    */
   public static boolean grow(LevelAccessor level, BlockPos saplingPos, RandomSource random) {
      // Drawn before any shape decision, so one leaf block is used both for the leaf clusters and
      // for the trunks' LEAF property.
      Block leafBlock = pickRandomLeaves(random);
      Direction wallDir = findWallDirection(level, saplingPos);
      // A found support takes priority, and the tall-tree space test is not evaluated in that
      // case.
      if (wallDir != null) {
         return growClimbing(level, saplingPos, leafBlock, wallDir, random);
      } else {
         // The tall shape needs all seven positions at offsets 1 through 7 to pass isReplaceable,
         // and one failure stops the scan. A further random boolean must also be true.
         boolean canFitTall = true;
         for (int y = 1; y <= 7; y++) {
            if (!isReplaceable(level, saplingPos.m_6630_(y))) { canFitTall = false; break; }
         }
         if (canFitTall && random.m_188499_()) {
            return growTallTree(level, saplingPos, leafBlock, random);
         } else {
            // The small tree gets no space check; its placement helpers skip positions that are
            // not replaceable.
            return growSmallTree(level, saplingPos, leafBlock, random);
         }
      }
   }

   private static Block pickRandomLeaves(RandomSource random) {
      // Draws with bound 5: results 0 to 3 select the four named leaf blocks, and any other result
      // falls to the white leaves.
      return switch (random.m_188503_(5)) {
         case 0 -> VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get();
         case 1 -> VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get();
         case 2 -> VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get();
         case 3 -> VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get();
         default -> VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get();
      };
   }

   /**
    * Directions are tried in the plane's iteration order. For each one, the three heights offset
    * once toward it are checked before the three offset with a count of 2. The outer loop runs
    * over directions, so an earlier direction with only a count-2 support wins over a later
    * direction with a nearer one. Null sends grow to the free-standing shapes.
    */
   private static Direction findWallDirection(LevelAccessor level, BlockPos saplingPos) {
      for (Direction dir : Direction.Plane.HORIZONTAL) {
         for (int y = 1; y <= 3; y++) {
            BlockPos checkPos = saplingPos.m_6630_(y).m_121945_(dir);
            BlockState state = level.m_8055_(checkPos);
            if (isValidSupport(level, checkPos, state)) return dir;
         }
         for (int y = 1; y <= 3; y++) {
            BlockPos checkPos = saplingPos.m_6630_(y).m_5484_(dir, 2);
            BlockState state = level.m_8055_(checkPos);
            if (isValidSupport(level, checkPos, state)) return dir;
         }
      }
      return null;
   }

   /**
    * Trunks are excluded so the climbing walk never treats blocks it has just placed as walls. A
    * remaining state qualifies if the first of the last three tests passes, or if both of the
    * other two pass.
    */
   private static boolean isValidSupport(LevelAccessor level, BlockPos pos, BlockState state) {
      if (state.m_60795_() || state.m_60734_() instanceof LeavesBlock) return false;
      if (state.m_60734_() instanceof BougainvilleaTrunkBlock) return false;
      return state.m_60804_(level, pos) || (state.m_60838_(level, pos) && state.m_60815_());
   }

   /**
    * A position is free when any of four state tests passes, two of them block-tag checks. All
    * three placement helpers gate on this.
    */
   private static boolean isReplaceable(LevelAccessor level, BlockPos pos) {
      BlockState state = level.m_8055_(pos);
      return state.m_60795_() || state.m_247087_() || state.m_204336_(BlockTags.f_278411_) || state.m_204336_(BlockTags.f_13041_);
   }

   /**
    * Builds a fixed skeleton of four trunk blocks with one bend toward primaryDir. Three branches
    * leave trunkCenter, each made of one plain trunk block followed by two leafy blocks. The third
    * block of each branch is a tip and the second is a mid point.
    */
   private static boolean growSmallTree(LevelAccessor level, BlockPos origin, Block leafBlock, RandomSource random) {
      // Ordered and free of duplicates; finalizeTrunkConnections walks it in insertion order.
      List<BlockPos> allTrunks = new ArrayList<>();
      // Positions in this set get the chosen leaf type from finalizeTrunkConnections; all others
      // get NONE.
      Set<BlockPos> leafyTrunks = new HashSet<>();

      // The origin still holds the sapling, which placeTrunkBlock accepts even when it is not
      // replaceable.
      placeTrunkBlock(level, origin, allTrunks);
      Direction primaryDir = Direction.Plane.HORIZONTAL.m_235690_(random);
      // A coin flip chooses between the two rotation calls on primaryDir.
      Direction secondaryDir = random.m_188499_() ? primaryDir.m_122427_() : primaryDir.m_122428_();
      Direction oppDir = primaryDir.m_122424_();

      BlockPos trunk1 = origin.m_7494_();
      placeTrunkBlock(level, trunk1, allTrunks);
      BlockPos bend1 = trunk1.m_121945_(primaryDir);
      placeTrunkBlock(level, bend1, allTrunks);
      BlockPos trunkCenter = bend1.m_7494_();
      placeTrunkBlock(level, trunkCenter, allTrunks);

      BlockPos b1_1 = trunkCenter.m_121945_(primaryDir); placeTrunkBlock(level, b1_1, allTrunks);
      BlockPos b1_2 = b1_1.m_7494_(); placeLeafyBlock(level, b1_2, allTrunks, leafyTrunks);
      BlockPos b1_3 = b1_2.m_121945_(primaryDir); placeLeafyBlock(level, b1_3, allTrunks, leafyTrunks);

      BlockPos b2_1 = trunkCenter.m_121945_(secondaryDir); placeTrunkBlock(level, b2_1, allTrunks);
      BlockPos b2_2 = b2_1.m_7494_(); placeLeafyBlock(level, b2_2, allTrunks, leafyTrunks);
      BlockPos b2_3 = b2_2.m_121945_(secondaryDir); placeLeafyBlock(level, b2_3, allTrunks, leafyTrunks);

      BlockPos b3_1 = trunkCenter.m_7494_(); placeTrunkBlock(level, b3_1, allTrunks);
      BlockPos b3_2 = b3_1.m_121945_(oppDir); placeLeafyBlock(level, b3_2, allTrunks, leafyTrunks);
      BlockPos b3_3 = b3_2.m_7494_(); placeLeafyBlock(level, b3_3, allTrunks, leafyTrunks);

      // Tips get full clusters, while mid points get at most two single leaves, at thresholds 0.6
      // and 0.5.
      BlockPos[] tips = { b1_3, b2_3, b3_3 };
      for (BlockPos tip : tips) placeLeafClusterAroundTip(level, tip, leafBlock, random);
      BlockPos[] midBranches = { b1_2, b2_2, b3_2 };
      for (BlockPos m : midBranches) {
         if (random.m_188501_() < 0.6f) placePureLeafBlock(level, m.m_7494_(), leafBlock);
         Direction rDir = Direction.Plane.HORIZONTAL.m_235690_(random);
         // rDir is drawn for each mid point whether or not a leaf follows, so the random sequence
         // advances the same way in both outcomes.
         if (random.m_188501_() < 0.5f) placePureLeafBlock(level, m.m_121945_(rDir), leafBlock);
      }

      // Runs after every leaf exists, so canConnect sees each neighbour's final block.
      finalizeTrunkConnections(level, allTrunks, leafyTrunks, leafBlock);
      // Each horizontal offset is a bound-3 draw minus one; draws of 2 and 0 start the petal
      // search at origin offset by (1, 0, -1).
      dropPetalAt(level, origin.m_7918_(random.m_188503_(3) - 1, 0, random.m_188503_(3) - 1));
      return true;
   }

   /**
    * Builds a six-block trunk, t0 to t5, with bends toward mainDir and sideDir, and hangs five
    * branches from t3, t4, t4_bend and t5. Each branch is one plain block followed by two leafy
    * ones. grow checked only the origin's column, so the helpers may still skip blocked positions
    * elsewhere.
    */
   private static boolean growTallTree(LevelAccessor level, BlockPos origin, Block leafBlock, RandomSource random) {
      List<BlockPos> allTrunks = new ArrayList<>();
      Set<BlockPos> leafyTrunks = new HashSet<>();

      Direction mainDir = Direction.Plane.HORIZONTAL.m_235690_(random);
      Direction sideDir = random.m_188499_() ? mainDir.m_122427_() : mainDir.m_122428_();
      Direction oppDir = mainDir.m_122424_();
      Direction oppSideDir = sideDir.m_122424_(); // Opposite of the side bends

      BlockPos t0 = origin; placeTrunkBlock(level, t0, allTrunks);
      BlockPos t1 = t0.m_7494_(); placeTrunkBlock(level, t1, allTrunks);
      BlockPos t2 = t1.m_7494_(); placeTrunkBlock(level, t2, allTrunks);
      BlockPos t2_bend = t2.m_121945_(mainDir); placeTrunkBlock(level, t2_bend, allTrunks);

      BlockPos t3 = t2_bend.m_7494_(); placeTrunkBlock(level, t3, allTrunks);
      BlockPos t4 = t3.m_7494_(); placeTrunkBlock(level, t4, allTrunks);
      BlockPos t4_bend = t4.m_121945_(sideDir); placeTrunkBlock(level, t4_bend, allTrunks);

      BlockPos t5 = t4_bend.m_7494_(); placeTrunkBlock(level, t5, allTrunks);

      // Lower/Long branch -> extends opposite
      BlockPos b1_1 = t3.m_121945_(oppDir); placeTrunkBlock(level, b1_1, allTrunks);
      BlockPos b1_2 = b1_1.m_121945_(oppDir); placeLeafyBlock(level, b1_2, allTrunks, leafyTrunks);
      BlockPos b1_3 = b1_2.m_7494_(); placeLeafyBlock(level, b1_3, allTrunks, leafyTrunks);

      // Lower Side branch -> extends opposite side
      BlockPos b2_1 = t4.m_121945_(oppSideDir); placeTrunkBlock(level, b2_1, allTrunks);
      BlockPos b2_2 = b2_1.m_7494_(); placeLeafyBlock(level, b2_2, allTrunks, leafyTrunks);
      BlockPos b2_3 = b2_2.m_121945_(oppSideDir); placeLeafyBlock(level, b2_3, allTrunks, leafyTrunks);

      // Middle branch -> extends side
      BlockPos b3_1 = t4_bend.m_121945_(sideDir); placeTrunkBlock(level, b3_1, allTrunks);
      BlockPos b3_2 = b3_1.m_121945_(sideDir); placeLeafyBlock(level, b3_2, allTrunks, leafyTrunks);
      BlockPos b3_3 = b3_2.m_7494_(); placeLeafyBlock(level, b3_3, allTrunks, leafyTrunks);

      // Higher branch -> extends front bottom-up
      BlockPos b4_1 = t5.m_121945_(mainDir); placeTrunkBlock(level, b4_1, allTrunks);
      BlockPos b4_2 = b4_1.m_7494_(); placeLeafyBlock(level, b4_2, allTrunks, leafyTrunks);
      BlockPos b4_3 = b4_2.m_121945_(mainDir); placeLeafyBlock(level, b4_3, allTrunks, leafyTrunks);

      // Top branch -> goes up
      BlockPos b5_1 = t5.m_7494_(); placeTrunkBlock(level, b5_1, allTrunks);
      BlockPos b5_2 = b5_1.m_121945_(oppDir); placeLeafyBlock(level, b5_2, allTrunks, leafyTrunks);
      BlockPos b5_3 = b5_2.m_7494_(); placeLeafyBlock(level, b5_3, allTrunks, leafyTrunks);

      // Five tips and five mid points, with leaf thresholds of 0.65 and 0.55, slightly above the
      // small tree's.
      BlockPos[] tips = { b1_3, b2_3, b3_3, b4_3, b5_3 };
      for (BlockPos tip : tips) placeLeafClusterAroundTip(level, tip, leafBlock, random);
      BlockPos[] midBranches = { b1_2, b2_2, b3_2, b4_2, b5_2 };
      for (BlockPos m : midBranches) {
         if (random.m_188501_() < 0.65f) placePureLeafBlock(level, m.m_7494_(), leafBlock);
         Direction rDir = Direction.Plane.HORIZONTAL.m_235690_(random);
         if (random.m_188501_() < 0.55f) placePureLeafBlock(level, m.m_121945_(rDir), leafBlock);
      }

      finalizeTrunkConnections(level, allTrunks, leafyTrunks, leafBlock);
      for (int i = 0; i < 2; i++) dropPetalAt(level, origin.m_7918_(random.m_188503_(3) - 1, 0, random.m_188503_(3) - 1));
      return true;
   }

   /**
    * Returns the first horizontal direction, in iteration order, whose neighbour passes
    * isValidSupport, or null. growClimbing calls it after moves to re-anchor on a wall.
    */
   private static Direction getAdjacentWallDirection(LevelAccessor level, BlockPos pos) {
      for (Direction d : Direction.Plane.HORIZONTAL) {
         BlockPos check = pos.m_121945_(d);
         if (isValidSupport(level, check, level.m_8055_(check))) return d;
      }
      return null;
   }

   /**
    * growClimbing passes isUpper here, so the first climbing step stays plain trunk and later
    * steps are leafy.
    */
   private static void placeTrunkOrLeafy(LevelAccessor level, BlockPos pos, List<BlockPos> allTrunks, Set<BlockPos> leafyTrunks, boolean isLeafy) {
      if (isLeafy) {
         placeLeafyBlock(level, pos, allTrunks, leafyTrunks);
      } else {
         placeTrunkBlock(level, pos, allTrunks);
      }
   }

   /**
    * Walks one path of trunk blocks, tracking currentPos and currentWall, the direction of the
    * support it clings to. Each step tries to rise; when blocked, it steps away from the wall and
    * then rises. It may then slide sideways or wrap around the wall's edge, and it may sprout a
    * short leafy branch. Branch ends and the final position become tips.
    */
   private static boolean growClimbing(LevelAccessor level, BlockPos origin, Block leafBlock, Direction wallDir, RandomSource random) {
      List<BlockPos> allTrunks = new ArrayList<>();
      Set<BlockPos> leafyTrunks = new HashSet<>();
      List<BlockPos> tips = new ArrayList<>();

      BlockPos currentPos = origin;
      placeTrunkBlock(level, currentPos, allTrunks);

      // If the origin has no support beside it, the walk moves once toward wallDir when that
      // position is free. Failing that, the wallDir found by grow is used, so currentWall is
      // non-null when the loop starts.
      Direction currentWall = getAdjacentWallDirection(level, currentPos);
      if (currentWall == null) {
         BlockPos step1 = currentPos.m_121945_(wallDir);
         if (isReplaceable(level, step1)) { placeTrunkBlock(level, step1, allTrunks); currentPos = step1; currentWall = getAdjacentWallDirection(level, currentPos); }
      }
      if (currentWall == null) currentWall = wallDir;

      // A draw of 2 gives totalHeight 6, and the loop runs six steps.
      int totalHeight = 4 + random.m_188503_(3);
      // Chooses which rotation of currentWall sideways slides use; it stays fixed until the flip
      // below.
      int diagDir = random.m_188499_() ? 1 : -1;

      for (int y = 1; y <= totalHeight; y++) {
         boolean isUpper = (y >= 2);
         BlockPos upPos = currentPos.m_7494_();
         if (isReplaceable(level, upPos)) {
            Direction upWall = getAdjacentWallDirection(level, upPos);
            // Moving into upPos places nothing here; the placement after this if/else fills
            // currentPos.
            if (upWall != null) { currentWall = upWall; currentPos = upPos; } 
            else {
               BlockPos inward = upPos.m_121945_(currentWall);
               // When the block above has no support beside it, the walk turns the corner: it
               // fills upPos and moves into the inward neighbour, provided that neighbour is free
               // and supported. Otherwise it keeps rising with currentWall unchanged.
               if (isReplaceable(level, inward) && getAdjacentWallDirection(level, inward) != null) {
                  placeTrunkOrLeafy(level, upPos, allTrunks, leafyTrunks, isUpper); currentPos = inward; currentWall = getAdjacentWallDirection(level, currentPos);
               } else currentPos = upPos;
            }
         } else {
            // If stepping out is also blocked, currentPos stays where it is for this step.
            Direction outward = currentWall.m_122424_();
            BlockPos stepOut = currentPos.m_121945_(outward);
            if (isReplaceable(level, stepOut)) {
               placeTrunkOrLeafy(level, stepOut, allTrunks, leafyTrunks, isUpper); currentPos = stepOut;
               BlockPos aboveStep = currentPos.m_7494_();
               if (isReplaceable(level, aboveStep)) {
                  currentPos = aboveStep; Direction newWall = getAdjacentWallDirection(level, currentPos);
                  if (newWall != null) currentWall = newWall;
               }
            }
         }

         // The helpers skip non-replaceable positions, and allTrunks never gains duplicates, so
         // re-filling the same spot adds nothing.
         placeTrunkOrLeafy(level, currentPos, allTrunks, leafyTrunks, isUpper);

         // The sideways move passes a 0.75 threshold, then takes the first that applies. It moves
         // to a supported tangent neighbour. Or it wraps an outer edge by filling the tangent
         // block and moving into that block's wall-ward neighbour. Or, when the tangent block is
         // itself a support, only currentWall turns. The null check covers earlier re-anchoring
         // calls that found no support.
         if (random.m_188501_() < 0.75f && currentWall != null) {
            Direction tangent = diagDir > 0 ? currentWall.m_122427_() : currentWall.m_122428_();
            BlockPos sidePos = currentPos.m_121945_(tangent);
            if (isReplaceable(level, sidePos)) {
               Direction sideWall = getAdjacentWallDirection(level, sidePos);
               if (sideWall != null) {
                  currentPos = sidePos; currentWall = sideWall; placeTrunkOrLeafy(level, currentPos, allTrunks, leafyTrunks, isUpper);
               } else {
                  BlockPos wrapPos = sidePos.m_121945_(currentWall);
                  if (isReplaceable(level, wrapPos) && getAdjacentWallDirection(level, wrapPos) != null) {
                     placeTrunkOrLeafy(level, sidePos, allTrunks, leafyTrunks, isUpper);
                     currentPos = wrapPos; currentWall = getAdjacentWallDirection(level, currentPos);
                     placeTrunkOrLeafy(level, currentPos, allTrunks, leafyTrunks, isUpper);
                  }
               }
            } else if (isValidSupport(level, sidePos, level.m_8055_(sidePos))) currentWall = tangent;
         }
         // With diagDir 1 and flips after steps 2 and 4, steps 1–2 slide one way, steps 3–4 the
         // other, and steps 5–6 the first way again.
         if (y % 2 == 0 && random.m_188501_() < 0.65f) diagDir = -diagDir;

         // The branch grows up to three leafy blocks and stops at the first blocked position, or,
         // for the third block, at a failed 0.65 draw. The last block placed becomes a tip. If b1
         // is blocked, no tip is recorded.
         if (y >= 2 && random.m_188501_() < 0.65f && currentWall != null) {
            int branchSide = random.m_188501_() < 0.5f ? 1 : -1;
            Direction branchTangent = branchSide > 0 ? currentWall.m_122427_() : currentWall.m_122428_();

            BlockPos b1 = currentPos.m_121945_(branchTangent);
            if (isReplaceable(level, b1)) {
               placeLeafyBlock(level, b1, allTrunks, leafyTrunks);

               BlockPos b2 = b1.m_7494_();
               if (isReplaceable(level, b2)) {
                  placeLeafyBlock(level, b2, allTrunks, leafyTrunks);

                  BlockPos b3 = b2.m_121945_(branchTangent);
                  if (isReplaceable(level, b3) && random.m_188501_() < 0.65f) {
                     placeLeafyBlock(level, b3, allTrunks, leafyTrunks);
                     tips.add(b3);
                  } else {
                     tips.add(b2);
                  }
               } else {
                  tips.add(b1);
               }
            }
         }
      }
      // The walk's end is always a tip, even when the last placement there was skipped.
      tips.add(currentPos);

      for (BlockPos tip : tips) placeLeafClusterAroundTip(level, tip, leafBlock, random);
      
      // Fill the trunk outward slightly for a fuller canopy
      for (BlockPos t : new ArrayList<>(allTrunks)) {
         // Leafy trunks only: each free horizontal neighbour that is not a support gets a leaf at
         // a 0.4 threshold, and the position below gets one at 0.25.
         if (leafyTrunks.contains(t)) {
            for (Direction d : Direction.Plane.HORIZONTAL) {
               BlockPos openSide = t.m_121945_(d);
               if (isReplaceable(level, openSide) && !isValidSupport(level, openSide, level.m_8055_(openSide))) {
                  if (random.m_188501_() < 0.4f) placePureLeafBlock(level, openSide, leafBlock);
               }
            }
            if (isReplaceable(level, t.m_7495_()) && random.m_188501_() < 0.25f) placePureLeafBlock(level, t.m_7495_(), leafBlock);
         }
      }

      finalizeTrunkConnections(level, allTrunks, leafyTrunks, leafBlock);
      for (int i = 0; i < 2; i++) dropPetalAt(level, origin.m_7918_(random.m_188503_(3) - 1, 0, random.m_188503_(3) - 1));
      return true;
   }

   /**
    * Accepting the sapling block lets the origin become trunk.
    */
   private static void placeTrunkBlock(LevelAccessor level, BlockPos pos, List<BlockPos> allTrunks) {
      if (isReplaceable(level, pos) || level.m_8055_(pos).m_60734_() instanceof BougainvilleaSaplingBlock) {
         level.m_7731_(pos, VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get().m_49966_(), 3);
         if (!allTrunks.contains(pos)) allTrunks.add(pos);
      }
   }

   /**
    * Places the same trunk block as placeTrunkBlock, recording leafiness only in the set for
    * finalizeTrunkConnections. Unlike placeTrunkBlock, it does not accept the sapling.
    */
   private static void placeLeafyBlock(LevelAccessor level, BlockPos pos, List<BlockPos> allTrunks, Set<BlockPos> leafyTrunks) {
      if (isReplaceable(level, pos)) {
         level.m_7731_(pos, VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get().m_49966_(), 3);
         if (!allTrunks.contains(pos)) allTrunks.add(pos);
         leafyTrunks.add(pos);
      }
   }

   /**
    * Both LeavesBlock properties are set only when the state has them, so a leaf block without
    * them is placed in its default state.
    */
   private static void placePureLeafBlock(LevelAccessor level, BlockPos pos, Block leafBlock) {
      if (isReplaceable(level, pos)) {
         BlockState state = leafBlock.m_49966_();
         if (state.m_61138_(LeavesBlock.f_54419_)) {
            state = state.m_61124_(LeavesBlock.f_54419_, false);
         }
         if (state.m_61138_(LeavesBlock.f_54418_)) {
            state = state.m_61124_(LeavesBlock.f_54418_, 1);
         }
         level.m_7731_(pos, state, 3);
      }
   }

   /**
    * The block above is always attempted and the one above that at a 0.4 threshold. Each
    * horizontal side is attempted at 0.8, and that side's upper neighbour at 0.45.
    */
   private static void placeLeafClusterAroundTip(LevelAccessor level, BlockPos tip, Block leafBlock, RandomSource random) {
      BlockPos above = tip.m_7494_();
      placePureLeafBlock(level, above, leafBlock);
      if (random.m_188501_() < 0.4f) placePureLeafBlock(level, above.m_7494_(), leafBlock);
      for (Direction dir : Direction.Plane.HORIZONTAL) {
         if (random.m_188501_() < 0.8f) {
            BlockPos side = tip.m_121945_(dir);
            placePureLeafBlock(level, side, leafBlock);
            if (random.m_188501_() < 0.45f) placePureLeafBlock(level, side.m_7494_(), leafBlock);
         }
      }
   }

   /**
    * Sets LEAF and the six connection properties on every recorded position that still holds the
    * trunk block. Each connection is computed by canConnect from that neighbour's current state.
    * States are written in list order, so a neighbour later in the list still has its placement
    * state when read.
    */
   private static void finalizeTrunkConnections(LevelAccessor level, List<BlockPos> allTrunks, Set<BlockPos> leafyTrunks, Block leafBlock) {
      BougainvilleaTrunkBlock trunkBlock = (BougainvilleaTrunkBlock) VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get();
      BougainvilleaTrunkBlock.LeafType leafType = BougainvilleaTrunkBlock.getLeafTypeFromBlock(leafBlock);
      for (BlockPos pos : allTrunks) {
         BlockState currentState = level.m_8055_(pos);
         if (currentState.m_60734_() == trunkBlock) {
            boolean isLeafy = leafyTrunks.contains(pos);
            BlockState updated = currentState
                  .m_61124_(BougainvilleaTrunkBlock.LEAF, isLeafy ? leafType : BougainvilleaTrunkBlock.LeafType.NONE)
                  .m_61124_(BougainvilleaTrunkBlock.NORTH, trunkBlock.canConnect(level, pos, Direction.NORTH, level.m_8055_(pos.m_122012_())))
                  .m_61124_(BougainvilleaTrunkBlock.SOUTH, trunkBlock.canConnect(level, pos, Direction.SOUTH, level.m_8055_(pos.m_122019_())))
                  .m_61124_(BougainvilleaTrunkBlock.EAST, trunkBlock.canConnect(level, pos, Direction.EAST, level.m_8055_(pos.m_122029_())))
                  .m_61124_(BougainvilleaTrunkBlock.WEST, trunkBlock.canConnect(level, pos, Direction.WEST, level.m_8055_(pos.m_122024_())))
                  .m_61124_(BougainvilleaTrunkBlock.UP, trunkBlock.canConnect(level, pos, Direction.UP, level.m_8055_(pos.m_7494_())))
                  .m_61124_(BougainvilleaTrunkBlock.DOWN, trunkBlock.canConnect(level, pos, Direction.DOWN, level.m_8055_(pos.m_7495_())));
            level.m_7731_(pos, updated, 3);
         }
      }
   }

   /**
    * Tries pos and up to three further positions, each the one below the last. It places
    * BOUGAINVILLEA at the first whose state passes the first test rejected in isValidSupport, and
    * whose lower neighbour passes the test for its UP face. Four misses place nothing.
    */
   private static void dropPetalAt(LevelAccessor level, BlockPos pos) {
      BlockPos check = pos;
      for (int i = 0; i < 4; i++) {
         BlockPos below = check.m_7495_();
         BlockState belowState = level.m_8055_(below);
         if (level.m_8055_(check).m_60795_() && belowState.m_60783_(level, below, Direction.UP)) {
            level.m_7731_(check, VietnamDelightModBlocks.BOUGAINVILLEA.get().m_49966_(), 3);
            return;
         }
         check = below;
      }
   }
}
