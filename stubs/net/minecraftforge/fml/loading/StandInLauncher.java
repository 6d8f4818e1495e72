// Stand-in for net.minecraftforge.fml.loading.FMLLoader (Forge 47): only what this mod uses.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;
import vectorwing.farmersdelight.common.registry.ModEffects;

/** The start: loads the mod as Forge does on a client with its integrated server, and opens worlds (tests call load() and openWorld()). */
public final class StandInLauncher {
    public static final String MOD_ID = "vietnam_delight";
    private static final String MOD_PACKAGE = "net/lansaza/vietnamdelight";
    /** Registries RegisterEvent fires for, in the game's order (blocks before items); others follow by name. */
    private static final List<String> ORDER = List.of("sound_event", "fluid", "mob_effect", "block", "entity_type", "item", "particle_type",
            "block_entity_type", "menu", "recipe_type", "recipe_serializer", "worldgen/feature", "creative_mode_tab");
    /** Data-driven registries: filled from data when a world opens, never by RegisterEvent. */
    private static final Set<ResourceKey<?>> DATA_REGISTRIES = Set.of(Registries.f_256911_, Registries.f_256952_, Registries.f_256858_, Registries.f_268580_);

    /** The packs the mod's AddPackFindersEvent listeners offered (client resources and server data). */
    public static final List<Pack> PACKS = new ArrayList<>();
    /** Each profession's trades by level (1..5) as the last world's server start built them (VillagerTradesEvent). */
    public static final Map<VillagerProfession, Map<Integer, List<VillagerTrades.ItemListing>>> TRADES = new LinkedHashMap<>();
    private static Object modInstance;
    private static RuntimeException loadFailure;
    private static final Map<Path, FileSystem> JARS = new HashMap<>();

    private StandInLauncher() {}

    /** Loads the mod once; later calls return at once (or rethrow the first load's failure). */
    public static synchronized void load() {
        if (loadFailure != null) throw loadFailure;
        if (modInstance != null) return;
        try { doLoad(); } catch (RuntimeException e) { loadFailure = e; throw e; }
        catch (Exception e) { loadFailure = new IllegalStateException("Mod loading failed", e); throw loadFailure; }
    }

    private static void doLoad() throws Exception {
        // Bootstrap: vanilla content registers itself in its classes' static init
        for (Class<?> c : List.of(SoundEvents.class, Fluids.class, MobEffects.class, Blocks.class, EntityType.class, Items.class, ParticleTypes.class,
                BlockEntityType.class, MenuType.class, RecipeType.class, RecipeSerializer.class, Feature.class, CreativeModeTabs.class, VillagerProfession.class))
            Class.forName(c.getName(), true, c.getClassLoader());

        // the mod file: the classpath root that holds the @Mod class (test classes elsewhere are not part of it)
        List<Class<?>> classes = new ArrayList<>();
        Class<?> main = null;
        for (Path root : roots(MOD_PACKAGE)) {
            List<Class<?>> found = new ArrayList<>();
            try (Stream<Path> s = Files.walk(root.resolve(MOD_PACKAGE))) {
                for (Path p : (Iterable<Path>) s::iterator) {
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    if (rel.endsWith(".class")) found.add(Class.forName(rel.substring(0, rel.length() - 6).replace('/', '.'), false, StandInLauncher.class.getClassLoader()));
                }
            }
            // Forge finds mod files through their mods.toml; here the mod file is the classpath
            // root whose classes include a @Mod class with MOD_ID, and only that root's classes
            // are scanned for subscribers.
            for (Class<?> c : found) if (c.isAnnotationPresent(Mod.class) && MOD_ID.equals(c.getAnnotation(Mod.class).value())) { main = c; classes = found; ModList.get().addModFile(MOD_ID, root); }
        }
        if (main == null) throw new IllegalStateException("No @Mod(\"" + MOD_ID + "\") class on the classpath");

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEffects.EFFECTS.register(modBus); // Farmer's Delight, loaded alongside, registers its own
        modInstance = main.getConstructor().newInstance();
        for (Class<?> c : classes) { // AutomaticEventSubscriber, on a client
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && (s.modid().isEmpty() || s.modid().equals(MOD_ID)) && Arrays.asList(s.value()).contains(Dist.CLIENT)) s.bus().bus().get().register(c);
        }

        for (ForgeRegistry<?> r : registrationOrder()) modBus.post(new RegisterEvent(r.getRegistryKey(), r));
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.FORGE));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
        modBus.post(new RegisterColorHandlersEvent.Block(mc.m_91298_()));
        modBus.post(new RegisterColorHandlersEvent.Item(mc.getItemColors()));
        modBus.post(new RegisterShadersEvent(mc.m_91098_()));
        // The offered packs are only collected into PACKS; nothing adds them to a pack repository,
        // and data is read from the classpath by dataFiles instead.
        for (PackType t : PackType.values()) modBus.post(new AddPackFindersEvent(t, src -> src.m_7686_(PACKS::add)));
        for (CreativeModeTab tab : RegistryManager.ACTIVE.getRegistry(Registries.f_279569_)) tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
    }

    private static List<ForgeRegistry<?>> registrationOrder() {
        List<ForgeRegistry<?>> l = new ArrayList<>();
        for (String n : ORDER) l.add(RegistryManager.ACTIVE.getRegistry(ResourceKey.m_135788_(new ResourceLocation(n))));
        RegistryManager.ACTIVE.all().stream().filter(r -> !l.contains(r) && !DATA_REGISTRIES.contains(r.getRegistryKey()))
                .sorted(Comparator.comparing(r -> r.getRegistryKey().m_135782_())).forEach(l::add);
        return l;
    }

    /** Opens a new overworld: reads data/ (tags, configured features, recipes), makes the level, fires LevelEvent.Load. */
    public static ServerLevel openWorld() { return openWorld(0L); }

    public static synchronized ServerLevel openWorld(long seed) {
        load();
        Map<String, Path> data = dataFiles();
        loadTags(data);
        ForgeRegistry<ConfiguredFeature<?, ?>> configured = RegistryManager.ACTIVE.getRegistry(Registries.f_256911_);
        configured.clear();
        List<Recipe<?>> recipes = new ArrayList<>();
        for (Map.Entry<String, Path> e : data.entrySet()) {
            ResourceLocation id;
            if ((id = fileId(e.getKey(), "worldgen/configured_feature/")) != null) {
                JsonObject json = json(e.getValue()).getAsJsonObject();
                Feature<?> f = RegistryManager.ACTIVE.getRegistry(Registries.f_256833_).m_7745_(new ResourceLocation(json.get("type").getAsString()));
                if (f == null) throw new IllegalStateException("Unknown feature " + json.get("type") + " in configured feature " + id);
                // The JSON's "config" object is never read: each configured feature gets an empty
                // configuration (see configure), whereas the game decodes the config with the
                // feature's codec.
                configured.register(id, configure(f));
            } else if ((id = fileId(e.getKey(), "recipes/")) != null) {
                try { recipes.add(RecipeManager.m_44045_(id, json(e.getValue()).getAsJsonObject())); }
                catch (RuntimeException x) { System.err.println("Parsing error loading recipe " + id + ": " + x); } // as the game logs and goes on
            }
        }
        TRADES.clear(); // server start: Forge's VillagerTradingManager (vanilla's own tables are not rebuilt)
        for (VillagerProfession prof : ForgeRegistries.VILLAGER_PROFESSIONS) {
            Map<Integer, List<VillagerTrades.ItemListing>> t = new LinkedHashMap<>();
            // Forge hands listeners lists already holding vanilla's trades for each level; here
            // all five levels start empty, so TRADES holds only what listeners add.
            for (int i = 1; i <= 5; i++) t.put(i, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(t, prof));
            TRADES.put(prof, t);
        }
        // Only the overworld is made; a game server also creates the nether and end levels.
        ServerLevel level = new ServerLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")), seed);
        level.m_7465_().m_44024_(recipes);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        return level;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ConfiguredFeature<?, ?> configure(Feature<?> f) { return new ConfiguredFeature((Feature) f, NoneFeatureConfiguration.f_67816_); }

    /** "ns/kind/path.json" -> ns:path */
    private static ResourceLocation fileId(String file, String kind) {
        int i = file.indexOf('/');
        String rest = file.substring(i + 1);
        if (i < 0 || !rest.startsWith(kind) || !rest.endsWith(".json")) return null;
        return new ResourceLocation(file.substring(0, i), rest.substring(kind.length(), rest.length() - 5));
    }

    // ---- tags: vanilla's data pack and the host's forge: tags (as far as their entries exist here), then every data/<ns>/tags/<registry>/**.json
    private static final String WOODS = "oak spruce birch jungle acacia dark_oak mangrove cherry", SIGN_WOODS = WOODS + " bamboo crimson warped";
    /**
     * Vanilla's and Forge's tags come from these short lists, not from the game's data. A '%'
     * expands over WOODS and a '$' over SIGN_WOODS, so "%_log" gives ?oak_log through ?cherry_log.
     * A trailing '*' takes every minecraft key of the looked-up registry with that prefix. Other
     * plain names get '?', so an entry the registry lacks is skipped, where vanilla's required
     * entries would fail the tag.
     */
    private static final String[] HOST_TAGS = {
        "block dirt: dirt grass_block podzol coarse_dirt mycelium rooted_dirt moss_block mud muddy_mangrove_roots",
        "block sand: sand red_sand suspicious_sand",
        "block logs: %_log %_wood stripped_%_log stripped_%_wood crimson_stem crimson_hyphae stripped_crimson_stem stripped_crimson_hyphae warped_stem warped_hyphae stripped_warped_stem stripped_warped_hyphae",
        "block leaves: %_leaves azalea_leaves flowering_azalea_leaves",
        "block small_flowers: dandelion poppy blue_orchid allium azure_bluet red_tulip orange_tulip white_tulip pink_tulip oxeye_daisy cornflower lily_of_the_valley wither_rose torchflower",
        "block tall_flowers: sunflower lilac peony rose_bush pitcher_plant",
        "block flowers: #small_flowers #tall_flowers flowering_azalea_leaves flowering_azalea mangrove_propagule cherry_leaves pink_petals",
        "block replaceable_by_trees: #leaves grass fern dead_bush vine glow_lichen sunflower lilac rose_bush peony tall_grass large_fern hanging_roots pitcher_plant water seagrass tall_seagrass warped_roots nether_sprouts crimson_roots",
        "block candles: candle white_candle orange_candle magenta_candle light_blue_candle yellow_candle lime_candle pink_candle gray_candle light_gray_candle cyan_candle purple_candle blue_candle brown_candle green_candle red_candle black_candle",
        "block flower_pots: flower_pot potted_*",
        "block ceiling_hanging_signs: $_hanging_sign",
        "block all_signs: $_sign $_wall_sign $_hanging_sign $_wall_hanging_sign",
        "fluid water: water flowing_water",
        "item axes: wooden_axe stone_axe golden_axe iron_axe diamond_axe netherite_axe",
        "item forge:raw_fishes: cod salmon tropical_fish pufferfish",
    };

    private record TagFile(boolean replace, List<String> values) {}

    private static void loadTags(Map<String, Path> data) {
        Map<ForgeRegistry<?>, Map<ResourceLocation, List<TagFile>>> files = new LinkedHashMap<>();
        for (String line : HOST_TAGS) {
            String[] h = line.split(": ", 2)[0].split(" ");
            List<String> vals = new ArrayList<>();
            for (String v : line.split(": ", 2)[1].trim().split(" ")) {
                if (v.contains("%")) for (String w : WOODS.split(" ")) vals.add("?" + v.replace("%", w));
                else if (v.contains("$")) for (String w : SIGN_WOODS.split(" ")) vals.add("?" + v.replace("$", w));
                else if (v.endsWith("*")) RegistryManager.ACTIVE.getRegistry(Registries.f_256747_).getKeys().stream()
                        .filter(k -> k.m_135827_().equals("minecraft") && k.m_135815_().startsWith(v.substring(0, v.length() - 1))).forEach(k -> vals.add(k.toString()));
                else vals.add(v.startsWith("#") ? v : "?" + v);
            }
            files.computeIfAbsent(RegistryManager.ACTIVE.getRegistry(ResourceKey.m_135788_(new ResourceLocation(h[0]))), k -> new LinkedHashMap<>())
                    .computeIfAbsent(new ResourceLocation(h[1]), k -> new ArrayList<>()).add(new TagFile(false, vals));
        }
        for (Map.Entry<String, Path> e : data.entrySet()) {
            ResourceLocation file = fileId(e.getKey(), "tags/");
            if (file == null) continue;
            String rest = file.m_135815_();
            ForgeRegistry<?> reg = null;
            String path = null;
            for (ForgeRegistry<?> r : RegistryManager.ACTIVE.all()) {
                String dir = tagDir(r.getRegistryKey().m_135782_().m_135815_());
                if (rest.startsWith(dir + "/") && (reg == null || dir.length() > tagDir(reg.getRegistryKey().m_135782_().m_135815_()).length())) { reg = r; path = rest.substring(dir.length() + 1); }
            }
            if (reg == null) continue; // a registry this host does not have
            JsonObject json = json(e.getValue()).getAsJsonObject();
            List<String> vals = new ArrayList<>();
            for (JsonElement v : json.getAsJsonArray("values"))
                vals.add(v.isJsonObject() ? (v.getAsJsonObject().has("required") && !v.getAsJsonObject().get("required").getAsBoolean() ? "?" : "") + v.getAsJsonObject().get("id").getAsString() : v.getAsString());
            files.computeIfAbsent(reg, k -> new LinkedHashMap<>()).computeIfAbsent(new ResourceLocation(file.m_135827_(), path), k -> new ArrayList<>())
                    .add(new TagFile(json.has("replace") && json.get("replace").getAsBoolean(), vals));
        }
        for (ForgeRegistry<?> r : RegistryManager.ACTIVE.all()) r.resetTags();
        files.forEach(StandInLauncher::bindTags);
    }

    private static String tagDir(String registryPath) {
        return switch (registryPath) { case "block" -> "blocks"; case "item" -> "items"; case "fluid" -> "fluids"; case "entity_type" -> "entity_types"; case "game_event" -> "game_events"; default -> registryPath; };
    }

    private static <T> void bindTags(ForgeRegistry<T> reg, Map<ResourceLocation, List<TagFile>> tags) {
        Map<ResourceLocation, Set<T>> done = new HashMap<>();
        for (ResourceLocation id : tags.keySet()) {
            try { resolve(reg, tags, id, done, new HashSet<>()); }
            catch (IllegalStateException x) { System.err.println("Couldn't load tag " + id + " of " + reg.getRegistryKey().m_135782_() + ": " + x.getMessage()); }
        }
        done.forEach((id, vals) -> { if (vals != null) reg.bindTag(TagKey.m_203882_(reg.getRegistryKey(), id), vals); });
    }

    private static <T> Set<T> resolve(ForgeRegistry<T> reg, Map<ResourceLocation, List<TagFile>> tags, ResourceLocation id, Map<ResourceLocation, Set<T>> done, Set<ResourceLocation> visiting) {
        if (done.containsKey(id)) return done.get(id);
        if (!visiting.add(id)) throw new IllegalStateException("tag cycle at " + id);
        Set<T> out = new LinkedHashSet<>();
        for (TagFile f : tags.getOrDefault(id, List.of())) {
            if (f.replace) out.clear();
            for (String v : f.values) {
                boolean optional = v.startsWith("?");
                String s = optional ? v.substring(1) : v;
                if (s.startsWith("#")) {
                    ResourceLocation ref = new ResourceLocation(s.substring(1));
                    if (tags.containsKey(ref)) out.addAll(resolve(reg, tags, ref, done, visiting));
                    else if (!optional) throw new IllegalStateException("missing reference #" + ref);
                } else {
                    ResourceLocation e = new ResourceLocation(s);
                    if (reg.containsKey(e)) out.add(reg.getValue(e));
                    else if (!optional) throw new IllegalStateException("missing entry " + e);
                }
            }
        }
        done.put(id, out);
        return out;
    }

    // ---- the classpath: every root (directory or jar) holding a path, and the data/ files under them
    private static List<Path> roots(String dir) {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL u : Collections.list(StandInLauncher.class.getClassLoader().getResources(dir))) {
                URI uri = u.toURI();
                Path p;
                if (uri.getScheme().equals("jar")) {
                    String s = uri.getSchemeSpecificPart();
                    Path jar = Paths.get(new URI(s.substring(0, s.indexOf("!/"))));
                    FileSystem fs = JARS.get(jar);
                    if (fs == null) JARS.put(jar, fs = FileSystems.newFileSystem(jar));
                    p = fs.getPath("/");
                } else {
                    p = Paths.get(uri);
                    for (String ignored : dir.split("/")) p = p.getParent();
                }
                if (!roots.contains(p)) roots.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the classpath", e);
        }
        return roots;
    }

    /** "ns/rest/of/path" -> file, for every file under data/ on the classpath (the first root wins). */
    private static Map<String, Path> dataFiles() {
        Map<String, Path> m = new TreeMap<>();
        for (Path root : roots("data")) try (Stream<Path> s = Files.walk(root.resolve("data"))) {
            // For a path found in more than one root, only the first file is kept, so two tag
            // files with the same name are not merged as the game merges them across data packs.
            s.filter(Files::isRegularFile).forEach(f -> m.putIfAbsent(root.resolve("data").relativize(f).toString().replace('\\', '/'), f));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return m;
    }

    private static JsonElement json(Path p) {
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) { return JsonParser.parseReader(r); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** The start: load the mod, open a world, print what got registered. */
    public static void main(String[] args) {
        load();
        ServerLevel level = openWorld();
        for (ForgeRegistry<?> r : RegistryManager.ACTIVE.all()) {
            List<ResourceLocation> mod = r.getKeys().stream().filter(k -> k.m_135827_().equals(MOD_ID)).toList();
            System.out.printf("%-38s %4d entries (%d %s)%s%n", r.getRegistryKey().m_135782_(), r.getKeys().size(), mod.size(), MOD_ID,
                    mod.isEmpty() ? "" : ": " + String.join(", ", mod.stream().limit(4).map(ResourceLocation::toString).toList()) + (mod.size() > 4 ? ", ..." : ""));
        }
        System.out.println("recipes: " + level.m_7465_().m_44051_().size() + ", packs: " + PACKS.stream().map(Pack::m_10446_).toList());
    }
}
